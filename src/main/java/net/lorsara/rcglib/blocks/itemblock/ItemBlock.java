package net.lorsara.rcglib.blocks.itemblock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds one item that the place-item key put down. It has no model: ItemBlockRenderer draws the item.
 */
public class ItemBlock extends Block implements EntityBlock {
    public ItemBlock(Properties properties) {
        super(properties);
    }

    /**
     * Places the block where a BlockPlaceContext says, when that place can take it and the clicked
     * block is not air. The hand is left alone: PacketPlaceItem moves the item.
     */
    public static InteractionResult useOn(ItemBlock block, UseOnContext context) {
        BlockPlaceContext placeContext = new BlockPlaceContext(context);
        Level level = context.getLevel();
        if (level.getBlockState(context.getClickedPos()).isAir() || !placeContext.canPlace()) {
            return InteractionResult.PASS;
        }
        level.setBlock(placeContext.getClickedPos(), block.getStateForPlacement(placeContext), Block.UPDATE_ALL);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemBlockEntity(pos, state);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }
}
