// Stand-in for Minecraft's net.minecraft.tags.TagEntry: not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

public record TagEntry(ResourceLocation id, boolean required) {
    public static TagEntry element(ResourceLocation id) {
        return new TagEntry(id, true);
    }

    public static TagEntry optionalElement(ResourceLocation id) {
        return new TagEntry(id, false);
    }
}
