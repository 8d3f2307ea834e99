// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockStateProperties: not
// the real class.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);
}
