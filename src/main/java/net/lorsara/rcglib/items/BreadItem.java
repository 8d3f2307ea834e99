/*
 * Handles a food block item that is eaten when used normally; while the player sneaks, a click
 * instead stacks it onto a matching pile, merges it into a mix block, or places it as a block.
 * useOn picks the target position and calls placeBread, fillMixBlock or a plain placement. Any
 * other case goes to the inherited use. The use override decides eating, and an item whose perfect
 * component is true can be eaten without the hunger check. Subclasses choose that component
 * through perfectComponent, which the tooltip also reads.
 */
package net.lorsara.rcglib.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.lorsara.rcglib.api.block.IPileBlock;
import net.lorsara.rcglib.api.item.IPileBlockItem;
import net.lorsara.rcglib.blocks.AbstractPileBlock;
import net.lorsara.rcglib.blocks.BreadBlock;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;

import org.jetbrains.annotations.NotNull;

/**
 * A subclass binds one block and one boolean perfect component. All pile and mix-block logic below
 * works on that block through getBlock.
 */
public abstract class BreadItem extends BlockItem implements IPileBlockItem {
    protected BreadItem(Block block, Properties properties) {
        super(block, properties);
    }

    @NotNull
    @Override
    public InteractionResult useOn(UseOnContext context) {
        var player = context.getPlayer();
        // Precondition: the click must come from a player, because the player is used without a
        // null check; the assert only checks this when assertions are enabled.
        assert player != null;
        if (player.isShiftKeyDown()) {
            // 判断当前点是否是pile方块
            var pos = context.getClickedPos();
            var state = context.getLevel().getBlockState(pos);
            // Every branch inside this block returns. So the same-block test after it is only
            // reached when the clicked block is this item's block.
            if (!state.is(getBlock())) {
                // 否则取点击面相邻的方块，同样判断是否是pile方块
                var centerPos = context.getClickedPos().relative(context.getClickedFace());
                var centerState = context.getLevel().getBlockState(centerPos);
                if (centerState.is(getBlock())) {
                    return placeBread(context.getLevel(), centerPos, player, context.getHand(), context.getItemInHand());
                } else {
                    // The result of fillMixBlock is returned, so that a filled mix block does not
                    // also start eating.
                    if (centerState.getBlock() instanceof IPileBlock) {
                        return fillMixBlock(context.getLevel(), centerPos, player, context.getHand(), getBlock());
                    } else if (centerState.is(RcgLibBlocks.MIX_BLOCK)) {
                        return fillMixBlock(context.getLevel(), centerPos, player, context.getHand(), getBlock());
                    } else {
                        if (state.getBlock() instanceof IPileBlock) {
                            return fillMixBlock(context.getLevel(), pos, player, context.getHand(), getBlock());
                        } else if (state.is(RcgLibBlocks.MIX_BLOCK)) {
                            return fillMixBlock(context.getLevel(), pos, player, context.getHand(), getBlock());
                        } else {
                            // This is plain BlockItem placement, used when neither position holds
                            // anything to stack onto or fill.
                            return place(new BlockPlaceContext(context));
                        }
                    }
                }
            }

            if (state.is(getBlock())) {
                return placeBread(context.getLevel(), pos, player, context.getHand(), context.getItemInHand());
            }
        }

        // super.use calls the superclass method, not the use override in this class, so the
        // perfect-component check is not applied on this path.
        return super.use(context.getLevel(), context.getPlayer(), context.getHand()).getResult();
    }

    /**
     * Converts a pile block at pos into a mix block, or adds to an existing mix block, and takes
     * one held item when blockItemBlock's item is accepted. The pile count and FACING are read
     * from the old state before setBlock replaces it, so the pile block must have
     * AbstractPileBlock.FACING or getValue throws. Example: a pile of 3 becomes a mix block
     * holding 3 of the pile's item, then 1 of this item.
     */
    public InteractionResult fillMixBlock(Level level, BlockPos pos, Player player, InteractionHand hand,
                                          Block blockItemBlock) {
        if (level.getBlockState(pos).getBlock() instanceof IPileBlock pileBlock) {
            var pileCount = level.getBlockState(pos).getValue(pileBlock.getPileCountProperty());
            //替换为混合方块
            if (level.setBlock(pos, RcgLibBlocks.MIX_BLOCK.get().defaultBlockState()
                    .setValue(AbstractPileBlock.FACING, level.getBlockState(pos).getValue(AbstractPileBlock.FACING)),
                Block.UPDATE_ALL)) {
                // 已经成功替换，那么
                // 添加pile方块(添加数值次原本的pile方块，添加数量次)
                // 并且添加本身
                if (level.getBlockEntity(pos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                    for (int i = 0; i < pileCount; i++) {
                        mixFoodBlockEntity.addItem(new ItemStack(pileBlock.asItem()));
                        mixFoodBlockEntity.updateBlock();
                    }

                    var added = mixFoodBlockEntity.addItem(new ItemStack(blockItemBlock));
                    mixFoodBlockEntity.updateBlock();
                    // Creative players keep their item, and nothing is taken when the mix block
                    // refuses the add.
                    if (added && !player.getAbilities().instabuild) {
                        player.getItemInHand(hand).shrink(1);
                    }


                    if (blockItemBlock instanceof AbstractPileBlock pileBlockItem && pileBlockItem.getPlaceSound() != null) {
                        level.playSound(null, pos, pileBlockItem.getPlaceSound(), SoundSource.BLOCKS);
                    }
                }


                // Success is returned once setBlock succeeds, even if no MixFoodBlockEntity was
                // found and nothing was added.
                return InteractionResult.sidedSuccess(level.isClientSide);
            }
        }
        // This is also reached when setBlock above failed. The block is then still the pile block,
        // so this test fails and the inherited use runs.
        if (level.getBlockState(pos).is(RcgLibBlocks.MIX_BLOCK)) {
            // 已经是混合方块了，直接添加
            if (level.getBlockEntity(pos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                var added = mixFoodBlockEntity.addItem(new ItemStack(blockItemBlock));
                if (added) {
                    if (!player.getAbilities().instabuild) {
                        player.getItemInHand(hand).shrink(1);
                    }
                    if (blockItemBlock instanceof AbstractPileBlock pileBlockItem && pileBlockItem.getPlaceSound() != null) {
                        level.playSound(null, pos, pileBlockItem.getPlaceSound(), SoundSource.BLOCKS);
                    }

                }
            }

            // Success is returned even when addItem refuses the item; no item is taken in that
            // case.
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return super.use(level, player, hand).getResult();
    }

    /**
     * 叠加
     *
     * @param level 世界
     * @param pos 目标位置
     * @param player 玩家
     * @param hand 手
     * @param stack 物品
     * @return 是否成功
     */
    public InteractionResult placeBread(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        if (level.getBlockState(pos).is(getBlock())) {
            // The block state must carry BreadBlock.PILE_4, or getValue throws.
            var pileCount =
                level.getBlockState(pos).getValue(BreadBlock.PILE_4);
            // Example: a pile count of 2 with a max pile of 4 becomes 3 and one item is taken. At
            // the maximum nothing changes, and the inherited use runs instead.
            if (level.getBlockState(pos).getBlock() instanceof BreadBlock block && pileCount < block.getMaxPile()) {
                // 如果前面有，则直接增加
                level.setBlock(pos, level.getBlockState(pos).setValue(BreadBlock.PILE_4, pileCount + 1), Block.UPDATE_ALL);
                // 消耗一个物品
                if (!player.getAbilities().instabuild) {
                    // Shrinks the stack passed in, which useOn takes from the context's held item.
                    stack.shrink(1);
                }
                if (block.getPlaceSound() != null) {
                    level.playSound(null, pos, block.getPlaceSound(), SoundSource.BLOCKS);
                }
                return InteractionResult.sidedSuccess(level.isClientSide);
            }
        }
        return super.use(level, player, hand).getResult();
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        ItemStack itemstack = player.getItemInHand(usedHand);
        FoodProperties foodProperties = itemstack.getFoodProperties(player);
        // Boolean.TRUE.equals treats a missing component (null) as not perfect. A perfect item
        // starts eating without asking canEat.
        if (Boolean.TRUE.equals(itemstack.get(perfectComponent()))) {
            // 吃
            player.startUsingItem(usedHand);
            return InteractionResultHolder.consume(itemstack);
        } else {
            // With canAlwaysEat the food can be eaten on a full hunger bar; otherwise canEat
            // requires the player to be hungry.
            if (foodProperties != null && player.canEat(foodProperties.canAlwaysEat())) {
                player.startUsingItem(usedHand);
                return InteractionResultHolder.consume(itemstack);
            }
        }
        return super.use(level, player, usedHand);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents,
                                TooltipFlag tooltipFlag) {
        if (Boolean.TRUE.equals(stack.get(perfectComponent()))) {
            tooltipComponents.add(Component.translatable("tooltips.rcglib.perfect").withStyle(ChatFormatting.GOLD));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Override
    public @NotNull String getDescriptionId() {
        // Uses the item's own description id instead of the one BlockItem takes from its block.
        return this.getOrCreateDescriptionId();
    }

    public abstract DataComponentType<Boolean> perfectComponent();

    @Override
    public Block asBlock() {
        return getBlock();
    }
}
