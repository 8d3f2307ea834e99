package net.lorsara.rcglib.blocks;

import java.util.Collections;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.lorsara.rcglib.api.block.IPileBlock;

/**
 * A block that food items pile up on, one to four high. It is placed facing the player with a count
 * of 1.
 */
public abstract class AbstractPileBlock extends Block implements IPileBlock {
    /**
     * The game's horizontal facing, so that it carries over onto the mix block.
     */
    public static final DirectionProperty FACING = net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING;
    public static final IntegerProperty PILE_4 = BlockStateProperties.PILE_4;
    @Nullable
    private final SoundEvent placeSound;

    protected AbstractPileBlock(Properties properties, @Nullable SoundEvent placeSound) {
        super(properties);
        this.placeSound = placeSound;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PILE_4);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite()).setValue(PILE_4, 1);
    }

    @Override
    public IntegerProperty getPileCountProperty() {
        return PILE_4;
    }

    public int getMaxPile() {
        return Collections.max(getPileCountProperty().getPossibleValues());
    }

    /**
     * The sound played when an item is added to the pile, or null for none.
     */
    @Nullable
    public SoundEvent getPlaceSound() {
        return placeSound;
    }

    @Override
    public Block asBlock() {
        return this;
    }
}
