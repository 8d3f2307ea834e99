// Stand-in for Minecraft's net.minecraft.world.item.component.ItemContainerContents: not the real class.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * Unlike Minecraft's, fromItems here keeps trailing empty stacks and never answers EMPTY.
 */
public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items.stream().map(ItemStack::copy).toList());
    }

    public Iterable<ItemStack> nonEmptyItems() {
        return items.stream().filter(stack -> !stack.isEmpty()).toList();
    }
}
