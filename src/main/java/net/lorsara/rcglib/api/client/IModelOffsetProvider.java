/*
 * Lets a block report, for a given state and structure size, a position offset for its model.
 */
package net.lorsara.rcglib.api.client;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.block.state.BlockState;

public interface IModelOffsetProvider {
    BlockPos getModelOffset(BlockState state, Vec3i size);
}
