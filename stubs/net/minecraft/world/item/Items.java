// Stand-in for Minecraft's net.minecraft.world.item.Items: not the real class.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item AIR = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("air"), new Item(new Item.Properties()));
}
