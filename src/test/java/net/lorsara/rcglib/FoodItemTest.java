/*
 * Checks food item behaviour: piling, mixing into a mix block, eating in bites, tooltips and
 * weapon hits. Each test makes a server-side player holding a stack. useOn puts a block at POS and
 * uses the held item on its top face. Helpers read back the mix entity's foods in slot order and
 * an item's tooltip lines. Assertions then check block state, hand count, sounds, game events and
 * food level.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.lorsara.rcglib.blocks.BreadBlock;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibDataComponents;

class FoodItemTest {
    /**
     * The hit vector in useOn is the top face centre of this block: (0+0.5, 1+1, 2+0.5) = (0.5, 2,
     * 2.5).
     */
    private static final BlockPos POS = new BlockPos(0, 1, 2);

    /** A hungry player, sneaking or not, who uses the held stack on top of the block at POS. */
    private static InteractionResult useOn(Player player, BlockState state, boolean sneaking) {
        // The block is set anew on each call, so one player can be reused across several setups in
        // a test.
        player.level().setBlock(POS, state, Block.UPDATE_ALL);
        player.setShiftKeyDown(sneaking);
        // Food level 10 is below the full 20, so a non-sneak use is able to start eating.
        player.getFoodData().setFoodLevel(10);
        return player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0.5, 2, 2.5), Direction.UP, POS, false)));
    }

    private static List<Item> mixed(Level level) {
        // assertInstanceOf both checks and returns the cast entity, failing when the block at POS
        // has no mix entity.
        MixFoodBlockEntity entity = assertInstanceOf(MixFoodBlockEntity.class, level.getBlockEntity(POS));
        List<Item> items = new ArrayList<>();
        for (int i = 0; i < entity.items.getSlots(); i++) {
            items.add(entity.items.getStackInSlot(i).getItem());
        }
        return items;
    }

    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // The empty context and normal flag give the lines shown without advanced tooltips.
        stack.getItem().appendHoverText(stack, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines;
    }

    @Test
    void breadSneakUseRaisesItsOwnPileUntilFull() {
        Player player = TestMod.serverPlayer(new ItemStack(TestMod.BREAD, 3));
        // Three breads on a bread pile of 2: one sneak use raises it to 3, takes one bread and
        // plays the place sound once.
        assertEquals(InteractionResult.CONSUME, useOn(player, TestMod.pile(TestMod.BREAD_PILE, 2), true));
        assertEquals(3, player.level().getBlockState(POS).getValue(BreadBlock.PILE_4));
        assertEquals(2, player.getMainHandItem().getCount());
        assertEquals(List.of(TestMod.PLACE_SOUND), player.level().playedSounds);

        // At the maximum of 4 the pile stays at 4 and the hand keeps 2.
        useOn(player, TestMod.pile(TestMod.BREAD_PILE, 4), true);
        assertEquals(4, player.level().getBlockState(POS).getValue(BreadBlock.PILE_4));
        assertEquals(2, player.getMainHandItem().getCount());
    }

    @Test
    void breadSneakUseOnAnotherPileMixesWithoutEating() {
        Player player = TestMod.serverPlayer(new ItemStack(TestMod.BREAD, 3));
        // Bread on an east-facing cake pile of 2 turns it into a mix block that keeps EAST and
        // lists cake, cake, then bread.
        assertEquals(InteractionResult.CONSUME, useOn(player, TestMod.pile(TestMod.CAKE_PILE, 2).setValue(BreadBlock.FACING, Direction.EAST), true));
        assertTrue(player.level().getBlockState(POS).is(RcgLibBlocks.MIX_BLOCK));
        assertEquals(Direction.EAST, player.level().getBlockState(POS).getValue(BreadBlock.FACING));
        assertEquals(List.of(TestMod.CAKE, TestMod.CAKE, TestMod.BREAD), mixed(player.level()));
        // The client level shows the same list, so the block update reached it.
        assertEquals(List.of(TestMod.CAKE, TestMod.CAKE, TestMod.BREAD), mixed(Minecraft.getInstance().level));
        assertEquals(2, player.getMainHandItem().getCount());
        assertFalse(player.isUsingItem());

        // Mixing onto a cake pile of 4 leaves four foods and the hand still at 2, so no bread was
        // used.
        useOn(player, TestMod.pile(TestMod.CAKE_PILE, 4), true);
        assertEquals(4, mixed(player.level()).size());
        assertEquals(2, player.getMainHandItem().getCount());
        // Using the bread again on the full mix block still returns CONSUME, takes nothing and
        // does not start eating.
        assertEquals(InteractionResult.CONSUME, useOn(player, player.level().getBlockState(POS), true));
        assertEquals(2, player.getMainHandItem().getCount());
        assertFalse(player.isUsingItem());
    }

    @Test
    void breadUseWithoutSneakingStartsEatingAndPerfectHasTooltip() {
        Player player = TestMod.serverPlayer(new ItemStack(TestMod.BREAD));
        // Without sneaking, a use on stone starts eating instead of piling.
        useOn(player, TestMod.STONE.defaultBlockState(), false);
        assertTrue(player.isUsingItem());

        ItemStack perfect = new ItemStack(TestMod.BREAD);
        // Plain bread has no tooltip lines; with PERFECT set, the first line reads Perfect in
        // gold.
        assertTrue(tooltip(perfect).isEmpty());
        perfect.set(TestMod.PERFECT, true);
        Component line = tooltip(perfect).get(0);
        assertEquals("Perfect", line.getString());
        assertEquals(ChatFormatting.GOLD.getColor(), line.getStyle().getColor());
    }

    @Test
    void repeatEatItemTakesOneBiteEachUseAndIsGoneAfterTheLast() {
        ServerPlayer player = (ServerPlayer) TestMod.serverPlayer(new ItemStack(TestMod.CAKE));
        // The first completed use leaves EAT at 1 and the stack whole; the second removes the
        // cake.
        useOn(player, TestMod.STONE.defaultBlockState(), false);
        player.completeUsingItem();
        assertEquals(1, player.getMainHandItem().get(RcgLibDataComponents.EAT));
        assertEquals(1, player.getMainHandItem().getCount());
        useOn(player, TestMod.STONE.defaultBlockState(), false);
        player.completeUsingItem();
        assertTrue(player.getMainHandItem().isEmpty());
        assertEquals(List.of(GameEvent.EAT, GameEvent.EAT), player.gameEvents);
        // Two bites give two EAT events and raise food level from 10 to 14.
        assertEquals(14, player.getFoodData().getFoodLevel());

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(TestMod.CAKE));
        // In creative (instabuild), completing a bite leaves EAT at 0.
        player.getAbilities().instabuild = true;
        useOn(player, TestMod.STONE.defaultBlockState(), false);
        player.completeUsingItem();
        assertEquals(0, player.getMainHandItem().get(RcgLibDataComponents.EAT));
    }

    @Test
    void repeatEatItemIsMixedOutOfTheHandOnlyWhenUneaten() {
        Player player = TestMod.serverPlayer(new ItemStack(TestMod.CAKE));
        // A cake bitten once stays out of mixing: the cake pile stays at 1, and on a bread pile
        // eating starts instead.
        player.getMainHandItem().set(RcgLibDataComponents.EAT, 1);
        useOn(player, TestMod.pile(TestMod.CAKE_PILE, 1), true);
        assertEquals(1, player.level().getBlockState(POS).getValue(BreadBlock.PILE_4));
        useOn(player, TestMod.pile(TestMod.BREAD_PILE, 1), true);
        assertTrue(player.level().getBlockState(POS).is(TestMod.BREAD_PILE));
        assertTrue(player.isUsingItem());

        player = TestMod.serverPlayer(new ItemStack(TestMod.CAKE));
        // An unbitten cake on a bread pile of 1 mixes as bread then cake and empties the hand
        // without eating.
        assertEquals(InteractionResult.CONSUME, useOn(player, TestMod.pile(TestMod.BREAD_PILE, 1), true));
        assertEquals(List.of(TestMod.BREAD, TestMod.CAKE), mixed(player.level()));
        assertTrue(player.getMainHandItem().isEmpty());
        assertFalse(player.isUsingItem());
    }

    @Test
    void repeatEatItemTooltipShowsBitesTakenAndLeft() {
        ItemStack cake = new ItemStack(TestMod.CAKE);
        // A fresh cake shows only bites taken; after one bite, bites left is added, both out of 2.
        assertEquals(List.of("Bites taken: 0/2"), tooltip(cake).stream().map(Component::getString).toList());
        cake.set(RcgLibDataComponents.EAT, 1);
        assertEquals(List.of("Bites taken: 1/2", "Bites left: 1/2"), tooltip(cake).stream().map(Component::getString).toList());
    }

    @Test
    void foodWeaponHitCostsTwoBitesUnlessCreative() {
        ServerPlayer player = (ServerPlayer) TestMod.serverPlayer(new ItemStack(TestMod.BAGUETTE));
        ServerPlayer target = new ServerPlayer((net.minecraft.server.level.ServerLevel) player.level());
        // One hit with a baguette sets EAT to 2; in creative, a second hit leaves it at 2.
        player.attack(target);
        assertEquals(2, player.getMainHandItem().get(RcgLibDataComponents.EAT));
        player.getAbilities().instabuild = true;
        player.attack(target);
        assertEquals(2, player.getMainHandItem().get(RcgLibDataComponents.EAT));
    }
}
