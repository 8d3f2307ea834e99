/*
 * Handles a single, non-stacking food item that is also a weapon. It is eaten in several bites,
 * tracked by the EAT and MAX_EAT components, and it loses durability when a player hits with it.
 * Sneak-clicking reuses the bread item's routing to stack onto piles, fill mix blocks or place the
 * block, but only while the stack is still uneaten. Once eating starts, use, finishUsingItem, eat
 * and addEatEffect take over. eat counts one bite per finished use and removes the item only on
 * the last bite. The tooltip reads the same two components plus the perfect component a subclass
 * supplies.
 */
package net.lorsara.rcglib.items;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.gameevent.GameEvent;
import net.lorsara.rcglib.api.block.IPileBlock;
import net.lorsara.rcglib.api.item.IPileBlockItem;
import net.lorsara.rcglib.blocks.AbstractPileBlock;
import net.lorsara.rcglib.blocks.BlockStateProperties;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibDataComponents;
import net.lorsara.rcglib.utils.ItemStackUtil;

import org.jetbrains.annotations.NotNull;

public abstract class FoodWeaponItem extends BlockItem implements IPileBlockItem {

    /**
     * Every stack starts at EAT 0 with max_eat bites and a stack size of 1, and takes its food
     * values, attribute modifiers and rarity from the arguments.
     */
    protected FoodWeaponItem(Block block,
                             int max_eat,
                             Rarity rarity,
                             ItemAttributeModifiers itemAttributeModifiers,
                             FoodProperties foodProperties) {
        super(block, new Properties()
                .component(RcgLibDataComponents.MAX_EAT, max_eat)
                .component(DataComponents.MAX_STACK_SIZE, 1)
                .component(RcgLibDataComponents.EAT, 0)
                .food(foodProperties)
                .attributes(itemAttributeModifiers)
                .rarity(rarity));
    }

    /**
     * Sets the same components as the constructor above, without attribute modifiers.
     */
    protected FoodWeaponItem(Block block,
                             int max_eat,
                             Rarity rarity,
                             FoodProperties foodProperties) {
        super(block, new Properties()
                .component(RcgLibDataComponents.MAX_EAT, max_eat)
                .component(DataComponents.MAX_STACK_SIZE, 1)
                .component(RcgLibDataComponents.EAT, 0)
                .food(foodProperties)
                .rarity(rarity));
    }

    @NotNull
    @Override
    public InteractionResult useOn(UseOnContext context) {
        var player = context.getPlayer();
        assert player != null;
        if (player.isShiftKeyDown()) {
            // 判断当前点是否是pile方块
            var pos = context.getClickedPos();
            var state = context.getLevel().getBlockState(pos);
            if (!state.is(getBlock())) {
                // 否则取点击面相邻的方块，同样判断是否是pile方块
                var centerPos = context.getClickedPos().relative(context.getClickedFace());
                var centerState = context.getLevel().getBlockState(centerPos);
                if (centerState.is(getBlock())) {
                    // This gate is repeated in every branch: the stack must carry both MAX_EAT and
                    // EAT, with EAT still 0, so a partly eaten item is never stacked, mixed or
                    // placed. When the gate fails, control leaves the branch without returning.
                    // The later same-block test is false here, so the click ends in the inherited
                    // use.
                    var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                        context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                        currentEat == 0
                    ) {
                        return placeBlock(context.getLevel(), centerPos, player, context.getHand(), context.getItemInHand());
                    }
                } else {
                    // As with the bread item, the fillMixBlock result is returned, so that a filled
                    // mix block does not also start eating.
                    if (centerState.getBlock() instanceof IPileBlock) {
                        var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                        if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                            context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                            currentEat == 0
                        ) {
                            return fillMixBlock(context.getLevel(), centerPos, player, context.getHand(), getBlock());
                        }
                    } else if (centerState.is(RcgLibBlocks.MIX_BLOCK)) {
                        var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                        if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                            context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                            currentEat == 0
                        ) {
                            return fillMixBlock(context.getLevel(), centerPos, player, context.getHand(), getBlock());
                        }
                    } else {
                        if (state.getBlock() instanceof IPileBlock) {
                            var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                            if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                                context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                                currentEat == 0
                            ) {
                                return fillMixBlock(context.getLevel(), pos, player, context.getHand(), getBlock());
                            }
                        } else if (state.is(RcgLibBlocks.MIX_BLOCK)) {
                            var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                            if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                                context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                                currentEat == 0
                            ) {
                                return fillMixBlock(context.getLevel(), pos, player, context.getHand(), getBlock());
                            }
                        } else {
                            var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                            if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                                context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                                currentEat == 0
                            ) {
                                return place(new BlockPlaceContext(context));
                            }
                        }
                    }
                }
            }

            // Only reached with a match when the clicked block is this item's block; a partly
            // eaten stack skips placement here as well.
            if (state.is(getBlock())) {
                var currentEat = context.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                if (context.getItemInHand().has(RcgLibDataComponents.MAX_EAT) &&
                    context.getItemInHand().has(RcgLibDataComponents.EAT) &&
                    currentEat == 0
                ) {
                    return placeBlock(context.getLevel(), pos, player, context.getHand(), context.getItemInHand());
                }
            }

        }

        // super.use calls the superclass method, not the use override below, so the
        // perfect-component check is not applied on this path.
        return super.use(context.getLevel(), context.getPlayer(), context.getHand()).getResult();
    }

    /**
     * 叠加
     *
     * @param level  世界
     * @param pos    目标位置
     * @param player 玩家
     * @param hand   手
     * @param stack  物品
     * @return 是否成功
     */
    public InteractionResult placeBlock(Level level, BlockPos pos, Player player, InteractionHand hand, ItemStack stack) {
        // Checks the uneaten gate again itself, so a direct call with a partly eaten stack also
        // falls back to the inherited use.
        var currentEat = stack.getOrDefault(RcgLibDataComponents.EAT, 0);
        if (stack.has(RcgLibDataComponents.MAX_EAT) &&
            stack.has(RcgLibDataComponents.EAT) &&
            currentEat == 0
        ) {
            if (level.getBlockState(pos).is(getBlock())) {
                var pileCount =
                    level.getBlockState(pos).getValue(BlockStateProperties.PILE_4);
                if (level.getBlockState(pos).getBlock() instanceof AbstractPileBlock block && pileCount < block.getMaxPile()) {
                    // 如果前面有，则直接增加
                    level.setBlock(pos, level.getBlockState(pos).setValue(BlockStateProperties.PILE_4, pileCount + 1), Block.UPDATE_ALL);
                    // 消耗一个物品
                    if (!player.getAbilities().instabuild) {
                        stack.shrink(1);
                    }
                    if (block.getPlaceSound() != null) {
                        level.playSound(null, pos, block.getPlaceSound(), SoundSource.BLOCKS);
                    }
                    return InteractionResult.sidedSuccess(level.isClientSide);
                }
            }
        }
        return super.use(level, player, hand).getResult();
    }

    /**
     * Runs the same mix logic as the bread item. It does not check the eat gate; useOn applies
     * that gate before calling it.
     */
    public InteractionResult fillMixBlock(Level level, BlockPos pos, Player player, InteractionHand hand,
                                          Block blockItemBlock) {
        if (level.getBlockState(pos).getBlock() instanceof IPileBlock pileBlock) {
            // The pile block must also have AbstractPileBlock.FACING, because that value is copied
            // into the new mix block state.
            var pileCount = level.getBlockState(pos).getValue(pileBlock.getPileCountProperty());
            //替换为混合方块
            if (level.setBlock(pos, RcgLibBlocks.MIX_BLOCK.get().defaultBlockState()
                    .setValue(AbstractPileBlock.FACING, level.getBlockState(pos).getValue(AbstractPileBlock.FACING)),
                Block.UPDATE_ALL)) {
                // 已经成功替换，那么
                // 添加pile方块(添加数值次原本的pile方块，添加数量次)
                // 并且添加本身
                if (level.getBlockEntity(pos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                    // Adds one copy of the pile's item per pile level, calling updateBlock after
                    // each add, and then adds this item.
                    for (int i = 0; i < pileCount; i++) {
                        mixFoodBlockEntity.addItem(new ItemStack(pileBlock.asItem()));
                        mixFoodBlockEntity.updateBlock();
                    }

                    var added = mixFoodBlockEntity.addItem(new ItemStack(blockItemBlock));
                    mixFoodBlockEntity.updateBlock();
                    if (added && !player.getAbilities().instabuild) {
                        player.getItemInHand(hand).shrink(1);
                    }


                    if (blockItemBlock instanceof AbstractPileBlock pileBlockItem && pileBlockItem.getPlaceSound() != null) {
                        level.playSound(null, pos, pileBlockItem.getPlaceSound(), SoundSource.BLOCKS);
                    }
                }


                return InteractionResult.sidedSuccess(level.isClientSide);
            }
        }
        if (level.getBlockState(pos).is(RcgLibBlocks.MIX_BLOCK)) {
            // 已经是混合方块了，直接添加
            if (level.getBlockEntity(pos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                // When the existing mix block refuses the item, nothing is taken and no sound
                // plays, but success is still returned.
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

            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        return super.use(level, player, hand).getResult();
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand usedHand) {
        ItemStack itemstack = player.getItemInHand(usedHand);
        FoodProperties foodProperties = itemstack.getFoodProperties(player);
        // A perfect item starts eating whatever the player's hunger; otherwise the food's
        // canAlwaysEat flag and canEat decide.
        if (Boolean.TRUE.equals(itemstack.get(perfectComponent()))) {
            // 吃
            player.startUsingItem(usedHand);
            return InteractionResultHolder.consume(itemstack);
        } else {
            if (foodProperties != null && player.canEat(foodProperties.canAlwaysEat())) {
                player.startUsingItem(usedHand);
                return InteractionResultHolder.consume(itemstack);
            }
        }
        return super.use(level, player, usedHand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        FoodProperties foodProperties = stack.getFoodProperties(livingEntity);
        return foodProperties != null ? this.eat(livingEntity, level, stack, foodProperties) : stack;
    }

    /**
     * Each finished use counts as one bite and adds the food's nutrition and saturation. The stack
     * shrinks only when the bite count reaches MAX_EAT. Non-player entities and creative players
     * get nothing: no sound, effects, food or bite.
     */
    public ItemStack eat(LivingEntity livingEntity, Level level, ItemStack food, FoodProperties foodProperties) {

        if (livingEntity instanceof Player player && !player.getAbilities().instabuild) {
            // The pitch is 1.0 plus 0.4 times the difference of two random floats in [0,1), so it
            // lies between 0.6 and 1.4. Example: rolls of 0.9 and 0.4 give 1.2.
            level.playSound(
                null,
                livingEntity.getX(),
                livingEntity.getY(),
                livingEntity.getZ(),
                livingEntity.getEatingSound(food),
                SoundSource.NEUTRAL,
                1.0F,
                1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.4F
            );
            this.addEatEffect(livingEntity, foodProperties);
            player.getFoodData().eat(foodProperties.nutrition(), foodProperties.saturation());


            // Example with MAX_EAT 3: the first two bites set EAT to 1 and 2 and keep the item.
            // The third bite sets 3, reaches the limit, and shrink removes the single item.
            var eatCount = ItemStackUtil.getEat(food) + 1;
            ItemStackUtil.setEat(food, eatCount);

            if (eatCount >= ItemStackUtil.getMaxEat(food)) {
                food.shrink(1);
            }

            livingEntity.gameEvent(GameEvent.EAT);
        }

        return food;
    }

    private void addEatEffect(LivingEntity livingEntity, FoodProperties foodProperties) {
        // Effects are applied on the server only. Each possible effect is rolled on its own
        // against its probability, using a newly created RandomSource. Example: probability 0.3
        // adds the effect when the roll is below 0.3.
        if (!livingEntity.level().isClientSide()) {
            for (FoodProperties.PossibleEffect possibleEffect : foodProperties.effects()) {
                if (RandomSource.create().nextFloat() < possibleEffect.probability()) {
                    livingEntity.addEffect(possibleEffect.effect());
                }
            }
        }
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Always reports the hit as successful; this method applies no damage, which is taken in
        // postHurtEnemy.
        return true;
    }

    @Override
    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Only non-creative player attackers wear the item: each hit passes an amount of 2 for the
        // main-hand slot to ItemStackUtil.hurtAndBreak. Other attackers cause no wear.
        if (attacker instanceof Player player && !player.getAbilities().instabuild) {
            ItemStackUtil.hurtAndBreak(stack, 2, attacker, EquipmentSlot.MAINHAND);
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // The blue line shows EAT out of MAX_EAT when either component exists. When
        // ItemStackUtil.isEat holds, the white line shows the bites left. Example: MAX_EAT 3 and
        // EAT 1 give 2 of 3.
        if (stack.has(RcgLibDataComponents.MAX_EAT) || stack.has(RcgLibDataComponents.EAT)) {
            tooltipComponents.add(
                Component
                    .translatable("tooltips.rcglib.repeat_eat",
                        ItemStackUtil.getEat(stack),
                        ItemStackUtil.getMaxEat(stack))
                    .withStyle(ChatFormatting.BLUE)
            );
        }

        if (ItemStackUtil.isEat(stack)) {
            tooltipComponents.add(
                Component.translatable("tooltips.rcglib.eat",
                        ItemStackUtil.getMaxEat(stack) - ItemStackUtil.getEat(stack),
                        ItemStackUtil.getMaxEat(stack))
                    .withStyle(ChatFormatting.WHITE));
        }

        // The gold perfect line comes after the bite lines and before the inherited tooltip lines.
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

    /**
     * 通过组件的值是否为true判断是否已经完美
     *
     * @return 完美组件
     */
    public abstract DataComponentType<Boolean> perfectComponent();

    @Override
    public Block asBlock() {
        // Gives IPileBlockItem the block this item places.
        return getBlock();
    }
}
