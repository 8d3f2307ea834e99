/*
 * Makes a food item that is eaten over several bites and can also be placed as a pile block. Each
 * finished bite in eat raises a per-stack EAT counter, and the stack shrinks once the counter
 * reaches MAX_EAT. Sneak-clicking with an uneaten item (EAT of 0) does one of three things: it
 * grows a pile of this block through placeBlock, merges the item into a mix block through
 * fillMixBlock, or places the block normally. Subclasses supply the boolean component that lets a
 * perfect item be eaten even when the player is full, and use and the tooltip both read it.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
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

public abstract class RepeatEatItem extends BlockItem implements IPileBlockItem {
    /**
     * Stack size is fixed at 1 because the EAT counter belongs to the whole stack, so shrink(1) in
     * eat removes the single item. EAT starts at 0, which is the only value that allows placing.
     */
    protected RepeatEatItem(Block block,int max_eat,Rarity rarity,ItemAttributeModifiers itemAttributeModifiers,FoodProperties foodProperties) {
        super(block, new Properties().component(RcgLibDataComponents.MAX_EAT, max_eat)
                .component(DataComponents.MAX_STACK_SIZE, 1)
                .component(RcgLibDataComponents.EAT,0)
                .food(foodProperties)
                .attributes(itemAttributeModifiers)
                .rarity(rarity));
    }
    /**
     * Same component setup as the other constructor, but without attribute modifiers.
     */
    protected RepeatEatItem(Block block,int max_eat,Rarity rarity,FoodProperties foodProperties) {
        super(block, new Properties().component(RcgLibDataComponents.MAX_EAT, max_eat)
                .component(DataComponents.MAX_STACK_SIZE, 1)
                .component(RcgLibDataComponents.EAT,0)
                .food(foodProperties)
                .rarity(rarity));
    }
    @Override
    @NotNull
    public InteractionResult useOn(UseOnContext pContext) {
        Player player=pContext.getPlayer();
        assert player != null;
        // Without sneaking, every click falls through to eating at the end. The branches below
        // test the block on the clicked face before the clicked block, so a pile or mix block next
        // to the clicked one takes priority. Each branch acts only while the item is uneaten.
        if (player.isShiftKeyDown()){
            BlockPos pos=pContext.getClickedPos();
            BlockState state=pContext.getLevel().getBlockState(pos);
            if (!state.is(getBlock())){
                BlockPos facePos =pContext.getClickedPos().relative(pContext.getClickedFace());
                BlockState faceState=pContext.getLevel().getBlockState(facePos);
                // Checked before the IPileBlock test so that a pile of this same block grows by
                // one instead of being turned into a mix block.
                if (faceState.is(getBlock())){
                    int currentEat= pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                        return placeBlock(pContext.getLevel(),facePos,player,pContext.getHand(),pContext.getItemInHand());
                    }
                }else if (faceState.getBlock() instanceof IPileBlock){
                    int currentEat=pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                        return fillMixBlock(pContext.getLevel(),facePos,player,pContext.getHand(),getBlock());
                    }
                }else  if (faceState.is(RcgLibBlocks.MIX_BLOCK)){
                    int currentEat= pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                        return fillMixBlock(pContext.getLevel(),facePos,player,pContext.getHand(),getBlock());
                    }
                }else if (state.getBlock() instanceof IPileBlock){
                    int currentEat= pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                        return fillMixBlock(pContext.getLevel(),pos,player,pContext.getHand(),getBlock());
                    }
                }else  if (state.is(RcgLibBlocks.MIX_BLOCK)){
                    int currentEat= pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                        return fillMixBlock(pContext.getLevel(),pos,player,pContext.getHand(),getBlock());
                    }
                }else {
                    int currentEat= pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                    if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                       // Neither position holds anything special, so the block is placed as an
                       // ordinary BlockItem placement.
                       return place(new BlockPlaceContext(pContext));
                    }
                }
            }
            // Reached when the clicked block itself is this item's pile, or when a branch above
            // found a partly eaten item.
            if (state.is(getBlock())) {
                int currentEat = pContext.getItemInHand().getOrDefault(RcgLibDataComponents.EAT, 0);
                if (pContext.getItemInHand().has(RcgLibDataComponents.MAX_EAT) && pContext.getItemInHand().has(RcgLibDataComponents.EAT) && currentEat == 0) {
                    return placeBlock(pContext.getLevel(),pos,player,pContext.getHand(),pContext.getItemInHand());
                }
            }
        }
        // super.use skips this class's use override, so the perfect-quality check does not apply
        // on this path.
        return super.use(pContext.getLevel(),pContext.getPlayer(),pContext.getHand()).getResult();
    }
    /**
     * Repeats the uneaten check because the method is public and can be called directly. It
     * expects the block at pPos to carry PILE_4: for example, a pile at 2 with a max of 4 becomes
     * 3, and one item is taken unless the player is in creative mode. A full pile or a different
     * block falls back to use.
     */
    public InteractionResult placeBlock(Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pUsedHand,ItemStack itemStack){
        int currentEat=itemStack.getOrDefault(RcgLibDataComponents.EAT, 0);
        if (itemStack.has(RcgLibDataComponents.MAX_EAT) && itemStack.has(RcgLibDataComponents.EAT) && currentEat == 0) {
            if (pLevel.getBlockState(pPos).is(getBlock())){
                int value=pLevel.getBlockState(pPos).getValue(BlockStateProperties.PILE_4);
                if ((pLevel.getBlockState(pPos).getBlock() instanceof AbstractPileBlock block)
                        && (value<block.getMaxPile())) {
                    pLevel.setBlock(pPos, pLevel.getBlockState(pPos).setValue(BlockStateProperties.PILE_4, value+1), Block.UPDATE_ALL);
                    if (!pPlayer.getAbilities().instabuild) {
                        itemStack.shrink(1);
                    }
                    if (block.getPlaceSound()!=null) {
                        pLevel.playSound(null,pPos,block.getPlaceSound(), SoundSource.BLOCKS);
                    }

                    return InteractionResult.sidedSuccess(pLevel.isClientSide);
                }
            }
        }
        return super.use(pLevel, pPlayer, pUsedHand).getResult();
    }
    /**
     * Turns a pile block into a mix block with one more item made from blockItemBlock, or adds
     * that item to an existing mix block.
     */
    public InteractionResult fillMixBlock(Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pUsedHand,Block blockItemBlock){

        if (pLevel.getBlockState(pPos).getBlock() instanceof IPileBlock pileBlock){
            // The count here, and the facing in the next line, are read before setBlock replaces
            // the state. For example, a pile of 3 becomes a mix block holding 3 pile items plus
            // the new one.
            int pileCount = pLevel.getBlockState(pPos).getValue(pileBlock.getPileCountProperty());
            if (pLevel.setBlock(pPos, RcgLibBlocks.MIX_BLOCK.get().defaultBlockState().setValue(AbstractPileBlock.FACING,pLevel.getBlockState(pPos).getValue(AbstractPileBlock.FACING)), Block.UPDATE_ALL)) {
                // If the new block has no MixFoodBlockEntity, the old pile is still replaced and
                // success is returned with nothing added.
                if (pLevel.getBlockEntity(pPos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                    for(int i=0;i<pileCount;i++){
                        mixFoodBlockEntity.addItem(new ItemStack(pileBlock.asItem()));
                        mixFoodBlockEntity.updateBlock();
                    }
                    boolean added = mixFoodBlockEntity.addItem(new ItemStack(blockItemBlock));
                    mixFoodBlockEntity.updateBlock();
                    // The held item is spent only when the mix block accepted it, and never in
                    // creative mode.
                    if (added && !pPlayer.getAbilities().instabuild) {
                        pPlayer.getItemInHand(pUsedHand).shrink(1);
                    }
                    if (blockItemBlock instanceof AbstractPileBlock pileBlockItem){
                        if (pileBlockItem.getPlaceSound()!=null) {
                            pLevel.playSound(null, pPos, pileBlockItem.getPlaceSound(), SoundSource.BLOCKS);
                        }
                    }
                }
                return InteractionResult.sidedSuccess(pLevel.isClientSide);
            }
        }
        if (pLevel.getBlockState(pPos).is(RcgLibBlocks.MIX_BLOCK)) {
            if (pLevel.getBlockEntity(pPos) instanceof MixFoodBlockEntity mixFoodBlockEntity) {
                boolean added= mixFoodBlockEntity.addItem(new ItemStack(blockItemBlock));
                if (added) {
                    if (!pPlayer.getAbilities().instabuild) {
                        pPlayer.getItemInHand(pUsedHand).shrink(1);
                    }
                    if (blockItemBlock instanceof AbstractPileBlock pileBlockItem){
                        if (pileBlockItem.getPlaceSound()!=null) {
                            pLevel.playSound(null, pPos, pileBlockItem.getPlaceSound(), SoundSource.BLOCKS);
                        }
                    }
                }
            }
            // Success is returned even when addItem refused the item, so the click is consumed
            // with no change.
            return InteractionResult.sidedSuccess(pLevel.isClientSide);

        }
        return super.use(pLevel, pPlayer, pUsedHand).getResult();
    }
    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> use(@NotNull Level pLevel, Player pPlayer, @NotNull InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.getItemInHand(pUsedHand);
        FoodProperties foodProperties = itemStack.getFoodProperties(pPlayer);
        // 完美品质的物品总是可以食用
        if (Boolean.TRUE.equals(itemStack.get(perfectComponent()))) {
            pPlayer.startUsingItem(pUsedHand);
            return InteractionResultHolder.consume(itemStack);
        }

        // 否则按普通食物处理
        else if (foodProperties != null && pPlayer.canEat(foodProperties.canAlwaysEat())) {
            pPlayer.startUsingItem(pUsedHand);
            return InteractionResultHolder.consume(itemStack);
        }

        return super.use(pLevel, pPlayer, pUsedHand);
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity livingEntity) {
        FoodProperties foodProperties = stack.getFoodProperties(livingEntity);
        // The parent is not called, so finishing a bite does not consume the stack; eat decides
        // that from the counter. Without food properties the stack is returned untouched.
        return foodProperties != null ? eat(livingEntity, level, stack, foodProperties) : stack;
    }

    public ItemStack eat(LivingEntity livingEntity, Level level, ItemStack food, FoodProperties foodProperties) {

            // Only non-creative players are affected. Other entities and creative players finish
            // eating with no sound, food, effect or counter change.
            if (livingEntity instanceof Player player && !player.getAbilities().instabuild) {
                // Pitch is 1.0 plus a random offset strictly between -0.4 and 0.4.
                level.playSound(null, livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                        livingEntity.getEatingSound(food), SoundSource.NEUTRAL, 1.0F, 1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.4F);
                  addEatEffect(livingEntity, foodProperties);
                    player.getFoodData().eat(foodProperties.nutrition(), foodProperties.saturation());
                    // The counter is raised before the comparison. With MAX_EAT of 3, the bites
                    // take EAT from 0 to 1, 2 and 3, and the third bite removes the single item.
                    int eatCount = ItemStackUtil.getEat(food) + 1;
                    ItemStackUtil.setEat(food, eatCount);
                    if (eatCount >= ItemStackUtil.getMaxEat(food)) {
                        food.shrink(1);
                    }
                    livingEntity.gameEvent(GameEvent.EAT);
            }

        return food;
    }

    /**
     * Runs only on the server. Each listed effect is rolled separately against its probability
     * with a newly created RandomSource, so an effect with probability 0.3 is applied on about
     * three bites in ten.
     */
    private void addEatEffect(LivingEntity livingEntity, FoodProperties foodProperties){
        if (!livingEntity.level().isClientSide()) {
            for (FoodProperties.PossibleEffect possibleEffect : foodProperties.effects()) {
                if (RandomSource.create().nextFloat() < possibleEffect.probability()) {
                    livingEntity.addEffect(possibleEffect.effect());
                }
            }
        }
    }
    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
            // Shows eaten and maximum bites whenever either component exists.
            if (stack.has(RcgLibDataComponents.MAX_EAT) || stack.has(RcgLibDataComponents.EAT)) {
                tooltipComponents.add(Component.translatable("tooltips.rcglib.repeat_eat", ItemStackUtil.getEat(stack), ItemStackUtil.getMaxEat(stack)).withStyle(ChatFormatting.BLUE));
            }
            // Shows the remaining bites: with MAX_EAT of 4 and EAT of 1, it shows 3 of 4.
            if (ItemStackUtil.getEat(stack)>0){
                tooltipComponents.add(Component.translatable("tooltips.rcglib.eat", ItemStackUtil.getMaxEat(stack)-ItemStackUtil.getEat(stack),ItemStackUtil.getMaxEat(stack)).withStyle(ChatFormatting.WHITE));
            }
            if (Boolean.TRUE.equals(stack.get(perfectComponent()))) {
                tooltipComponents.add(Component.translatable("tooltips.rcglib.perfect").withStyle(ChatFormatting.GOLD));
            }

        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
    @NotNull
    @Override
    public String getDescriptionId() {
        // Uses the item's own translation key rather than the placed block's key that BlockItem
        // would return.
        return getOrCreateDescriptionId();
    }

    /**
     * Boolean component that marks a perfect item. use and appendHoverText treat only TRUE as
     * perfect, so a missing value counts as not perfect.
     */
    public abstract DataComponentType<Boolean> perfectComponent();


    @Override
    public Block asBlock() {
        // Lets IPileBlockItem callers reach the block this item places.
        return getBlock();
    }
}
