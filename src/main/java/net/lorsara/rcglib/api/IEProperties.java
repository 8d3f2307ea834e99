/*
 * Shared block state properties: a facing limited to the four horizontal directions, and two
 * boolean flags named multiblockslave and mirrored in block state data.
 */
package net.lorsara.rcglib.api;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class IEProperties {
    public static final DirectionProperty FACING_HORIZONTAL = DirectionProperty.create("facing", Direction.Plane.HORIZONTAL);
    public static final BooleanProperty MULTIBLOCKSLAVE = BooleanProperty.create("multiblockslave");
    public static final BooleanProperty MIRRORED = BooleanProperty.create("mirrored");
}
