/*
 * Builds an item tag key by pairing a resource location with the item registry key.
 */
package net.lorsara.rcglib.api.utils;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class TagUtils {
    public static TagKey<Item> createItemWrapper(ResourceLocation name) {
        return TagKey.create(Registries.ITEM, name);
    }
}
