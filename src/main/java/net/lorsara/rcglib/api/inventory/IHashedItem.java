/*
 * Treats an item stack as a key. Implementors hold an internal stack and build new stacks of a
 * requested amount, while the defaults read the item, holder and max stack size from that internal
 * stack. Return values are non-null by the package-wide annotation.
 */
package net.lorsara.rcglib.api.inventory;

import net.minecraft.MethodsReturnNonnullByDefault;
import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@MethodsReturnNonnullByDefault
public interface IHashedItem {
    ItemStack getInternalStack();

    ItemStack createStack(int amount);

    default Item getItem() {
        return getInternalStack().getItem();
    }

    default Holder<Item> getItemHolder() {
        return getInternalStack().getItemHolder();
    }

    default int getMaxStackSize() {
        return getInternalStack().getMaxStackSize();
    }
}
