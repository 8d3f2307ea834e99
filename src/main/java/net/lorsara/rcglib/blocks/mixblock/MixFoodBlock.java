/*
 * A block whose only state is a horizontal facing, with a MixFoodBlockEntity that stores the mixed
 * foods. The invisible render shape leaves all drawing to the entity's renderer.
 */
package net.lorsara.rcglib.blocks.mixblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Holds the foods mixed into it. It has no model: MixFoodBlockRenderer draws the foods.
 */
public class MixFoodBlock extends Block implements EntityBlock {
    public MixFoodBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Facing is the only block state property; the foods live in the block entity.
        builder.add(BlockStateProperties.HORIZONTAL_FACING);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity to hold its foods.
        return new MixFoodBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // INVISIBLE skips the block model pass entirely.
        return RenderShape.INVISIBLE;
    }
}
