// Stand-in for Minecraft's net.minecraft.core.component.DataComponents: not the real class.
package net.minecraft.core.component;

import net.minecraft.util.Unit;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.ItemContainerContents;

/**
 * Built without codecs, so codec() gives null even for components the game saves, such as
 * MAX_STACK_SIZE.
 */
public class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<Integer> MAX_DAMAGE = DataComponentType.<Integer>builder().build();
    public static final DataComponentType<Unit> UNBREAKABLE = DataComponentType.<Unit>builder().build();
    public static final DataComponentType<Rarity> RARITY = DataComponentType.<Rarity>builder().build();
    public static final DataComponentType<FoodProperties> FOOD = DataComponentType.<FoodProperties>builder().build();
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = DataComponentType.<ItemAttributeModifiers>builder().build();
    public static final DataComponentType<ItemContainerContents> CONTAINER = DataComponentType.<ItemContainerContents>builder().build();
}
