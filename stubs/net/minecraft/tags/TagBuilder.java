// Stand-in for Minecraft's net.minecraft.tags.TagBuilder, with NeoForge's removal entries: not the
// real class.
package net.minecraft.tags;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class TagBuilder {
    private final List<TagEntry> entries = new ArrayList<>();
    private final List<TagEntry> removeEntries = new ArrayList<>();

    public static TagBuilder create() {
        return new TagBuilder();
    }

    public TagBuilder addElement(ResourceLocation id) {
        entries.add(TagEntry.element(id));
        return this;
    }

    public TagBuilder addOptionalElement(ResourceLocation id) {
        entries.add(TagEntry.optionalElement(id));
        return this;
    }

    /** The source names the mod that asked for the removal. */
    public TagBuilder removeElement(ResourceLocation id, String source) {
        removeEntries.add(TagEntry.element(id));
        return this;
    }

    public List<TagEntry> build() {
        return List.copyOf(entries);
    }

    public Stream<TagEntry> getRemoveEntries() {
        return removeEntries.stream();
    }
}
