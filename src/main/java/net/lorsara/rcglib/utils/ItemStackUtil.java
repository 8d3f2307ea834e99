package net.lorsara.rcglib.utils;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lorsara.rcglib.init.RcgLibDataComponents;

public class ItemStackUtil {
    /**
     * Does nothing unless the stack has max eat and eat components and is not unbreakable.
     * Otherwise, like ItemStack.hurtAndBreak(int, LivingEntity, EquipmentSlot),
     * break the item once {@link #getEat(ItemStack stack)} reaches {@link #getMaxEat(ItemStack stack)}
     *
     * @param stack    The ItemStack being damaged.
     * @param eatAmount The amount of damage to do to the ItemStack, should be positive.
     * @param entity   The entity damaging the ItemStack.
     * @param slot     The slot that contains the ItemStack to be damaged.
     */
    public static void hurtAndBreak(ItemStack stack, int eatAmount, LivingEntity entity, EquipmentSlot slot) {
        Level level = entity.level();
        // Eat is only counted on the server, so calls made on the client do nothing.
        if (!(level instanceof ServerLevel serverlevel)) {
            return;
        }

        hurtAndBreak(stack, eatAmount, serverlevel, entity, item -> entity.onEquippedItemBroken(item, slot));
    }

    /**
     * Like ItemStack.hurtAndBreak(int, LivingEntity, EquipmentSlot),
     * but allows a custom action to occur when broken.
     */
    public static void hurtAndBreak(ItemStack stack, int eatAmount, ServerLevel level, @Nullable LivingEntity livingEntity, Consumer<Item> onBreak) {
        // All three conditions must hold. A stack with MAX_EAT but no EAT component is never
        // counted.
        if (stack.has(RcgLibDataComponents.MAX_EAT) && !stack.has(DataComponents.UNBREAKABLE) && stack.has(RcgLibDataComponents.EAT)) {
            int eatCount = getEat(stack);
            // eatCount is not clamped here, while setEat clamps the stored value. With eat 3, max
            // 5 and eatAmount 4, eatCount is 7, the stack stores 5, and the item breaks.
            eatCount += eatAmount;
            setEat(stack, eatCount);
            if (eatCount >= getMaxEat(stack)) {
                // The item is read before shrink, because shrinking the last item empties the
                // stack and getItem would no longer report it.
                Item item = stack.getItem();
                // Only one item is removed. The remaining items keep EAT at max, so the next call
                // breaks another one, even with eatAmount 0.
                stack.shrink(1);

                onBreak.accept(item);
            }

        }
    }

    /**
     * Returns true if the item is eat (eaten).
     */
    public static boolean isEat(ItemStack stack) {
        // Returns false when MAX_EAT is missing, since the clamp range is then 0 to 0.
        return getEat(stack) > 0;
    }

    /**
     * Set current eat (eat)
     */
    public static void setEat(ItemStack stack, int eat) {
        // The stored value stays within 0 to max. With no MAX_EAT, 0 is stored.
        stack.set(RcgLibDataComponents.EAT,Mth.clamp(eat, 0, getMaxEat(stack)));
    }

    /*
     * Get the current eat (eat)
     */
    public static int getEat(ItemStack stack) {
        // A missing EAT reads as 0, and a stored value above max reads as max.
        return Mth.clamp(stack.getOrDefault(RcgLibDataComponents.EAT,0), 0, getMaxEat(stack));
    }

    /*
     * Get the max eat
     */
    public static int getMaxEat(ItemStack stack) {
        return stack.getOrDefault(RcgLibDataComponents.MAX_EAT,0);
    }
}
