/*
 * Replaces ItemStack's two validation routines so that, besides the usual count and component
 * checks, a stack whose EAT value exceeds its MAX_EAT value is rejected. validateStrict checks the
 * stack itself after running validateComponents on its component map. validateComponents checks
 * the map and then each non-empty stack held in its container component. Both return the first
 * failure found as a DataResult error and stop checking there.
 */
package net.lorsara.rcglib.mixin;

import com.mojang.serialization.DataResult;

import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Unit;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.common.MutableDataComponentHolder;
import net.neoforged.neoforge.common.extensions.IItemStackExtension;
import net.lorsara.rcglib.init.RcgLibDataComponents;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(ItemStack.class)
public abstract class MixinItemStack implements DataComponentHolder, IItemStackExtension, MutableDataComponentHolder {

    /**
     * Overwrite replaces the target body entirely. Checks run in order: component map, then count
     * against max stack size, then EAT against MAX_EAT. Both components must be present for the
     * last check, so a stack carrying only one of them passes; EAT 3 with MAX_EAT 2 fails, while
     * EAT 2 with MAX_EAT 2 passes.
     */
    @Overwrite
    private static DataResult<ItemStack> validateStrict(ItemStack originStack)
    {
        DataResult<Unit> dataresult = ItemStack.validateComponents(originStack.getComponents());
        if (dataresult.isError()) {
            // map keeps the error message but retypes the result to DataResult<ItemStack>; on an
            // error the lambda is never run.
            return dataresult.map(unit -> originStack);
        } else if (originStack.getCount() > originStack.getMaxStackSize()) {
            return DataResult.error(() -> "Item stack with stack size of " + originStack.getCount() + " was larger than maximum: " + originStack.getMaxStackSize());
        } else if(originStack.get(RcgLibDataComponents.EAT) != null
                && originStack.get(RcgLibDataComponents.MAX_EAT) != null
                && originStack.get(RcgLibDataComponents.EAT) > originStack.get(RcgLibDataComponents.MAX_EAT)) {
            return DataResult.error(() -> "Repeated consumption of items, number of repetitions " + originStack.get(RcgLibDataComponents.EAT) + " was larger than maximum: " + originStack.get(RcgLibDataComponents.MAX_EAT));
        } else {
            return DataResult.success(originStack);
        }
    }

    @Overwrite
    public static DataResult<Unit> validateComponents(DataComponentMap pComponents)
    {
        // A map carrying MAX_DAMAGE or MAX_EAT must have a stack size of 1, and a missing
        // MAX_STACK_SIZE counts as 1. For example, MAX_EAT together with MAX_STACK_SIZE 16 fails.
        if ((pComponents.has( DataComponents.MAX_DAMAGE) || pComponents.has( RcgLibDataComponents.MAX_EAT.get())) && pComponents.getOrDefault(DataComponents.MAX_STACK_SIZE, 1) > 1) {
            return DataResult.error(() -> "Items cannot be both (perishable or consumable) and stackable at the same time.");
        } else {
            // With no container component the contents are EMPTY, so the loop is skipped and the
            // map passes.
            ItemContainerContents itemcontainercontents = pComponents.getOrDefault(DataComponents.CONTAINER, ItemContainerContents.EMPTY);

            for (ItemStack itemstack : itemcontainercontents.nonEmptyItems()) {
                int count = itemstack.getCount();
                int maxCount = itemstack.getMaxStackSize();
                if (count > maxCount) {
                    return DataResult.error(() -> "Item stack with count of " + count + " was larger than maximum: " + maxCount);
                }
                Integer eat = itemstack.get(RcgLibDataComponents.EAT);
                Integer maxEat = itemstack.get(RcgLibDataComponents.MAX_EAT);
                if (eat != null && maxEat != null && eat > maxEat) {
                    return DataResult.error(() -> "Item stack with eat count of " + eat + " was larger than maximum eat: " + maxEat);
                }
            }

            return DataResult.success(Unit.INSTANCE);
        }
    }
}
