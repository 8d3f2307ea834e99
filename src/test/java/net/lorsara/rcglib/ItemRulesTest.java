/*
 * Checks ItemStack validation of food components, the range limits of the EAT and MAX_EAT codecs,
 * and the tooltip and rarity helpers. Cakes are the test food, with two bites by the counts in the
 * food tests. A container holding food is also checked, to show that validation reaches nested
 * stacks.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.lorsara.rcglib.init.RcgLibDataComponents;
import net.lorsara.rcglib.items.ItemRarity;
import net.lorsara.rcglib.items.TooltipItem;

class ItemRulesTest {
    @Test
    void mixinValidateComponentsRefusesStackableEatableAndOvereatenContents() {
        ItemStack cake = new ItemStack(TestMod.CAKE);
        assertFalse(ItemStack.validateComponents(cake.getComponents()).isError());
        cake.set(DataComponents.MAX_STACK_SIZE, 16);
        // The cake's own components pass, but a max stack size of 16 turns them into an error.
        assertTrue(ItemStack.validateComponents(cake.getComponents()).isError());

        ItemStack overeaten = new ItemStack(TestMod.CAKE);
        // EAT 3 is above the cake's two bites, so this stack counts as overeaten.
        overeaten.set(RcgLibDataComponents.EAT, 3);
        ItemStack box = new ItemStack(TestMod.APPLE);
        box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(new ItemStack(TestMod.CAKE))));
        // A container holding a plain cake passes, but the same container holding the overeaten
        // cake fails, so the check reaches nested contents.
        assertFalse(ItemStack.validateComponents(box.getComponents()).isError());
        box.set(DataComponents.CONTAINER, ItemContainerContents.fromItems(List.of(overeaten)));
        assertTrue(ItemStack.validateComponents(box.getComponents()).isError());
    }

    @Test
    void mixinValidateStrictRefusesEatAboveMaxEat() {
        ItemStack cake = new ItemStack(TestMod.CAKE);
        cake.set(RcgLibDataComponents.EAT, 2);
        // EAT equal to the cake's two bites passes strict validation, and one more fails.
        assertFalse(ItemStack.validateStrict(cake).isError());
        cake.set(RcgLibDataComponents.EAT, 3);
        assertTrue(ItemStack.validateStrict(cake).isError());
    }

    @Test
    void eatComponentCodecsRefuseOutOfRange() {
        TestMod.load();
        // MAX_EAT refuses 0 but accepts 3, and EAT accepts 0 but refuses -1, so the maximum starts
        // at 1 and the bite count at 0.
        assertTrue(RcgLibDataComponents.MAX_EAT.get().codec().parse(0).isError());
        assertEquals(3, RcgLibDataComponents.MAX_EAT.get().codec().parse(3).result().orElseThrow());
        assertEquals(0, RcgLibDataComponents.EAT.get().codec().parse(0).result().orElseThrow());
        assertTrue(RcgLibDataComponents.EAT.get().codec().parse(-1).isError());
    }

    @Test
    void tooltipItemAddsItsLinesAndAdvancedRarityIsGold() {
        TestMod.load();
        List<Component> lines = new ArrayList<>();
        new TooltipItem(new Item.Properties(), Component.translatable("tooltips.rcglib.perfect"), Component.translatable("a.b"))
                .appendHoverText(ItemStack.EMPTY, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        // The known key renders as Perfect, while the unknown key a.b falls back to its own text.
        assertEquals(List.of("Perfect", "a.b"), lines.stream().map(Component::getString).toList());
        // The advanced rarity's style modifier sets colour 0xEDA624 on an empty style.
        assertEquals(0xEDA624, ItemRarity.advanced().getStyleModifier().apply(Style.EMPTY).getColor());
    }
}
