// Stand-in for Minecraft's net.minecraft.core.Registry: not the real interface. A map from id to
// value and back.
package net.minecraft.core;

import java.util.Set;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.location());
        }
        // A value already held under another id throws IllegalArgumentException from the BiMap,
        // where the game's registry throws IllegalStateException.
        registry.entries.put(id, value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public T get(ResourceLocation id) {
        return entries.get(id);
    }

    public ResourceLocation getKey(T value) {
        return entries.inverse().get(value);
    }

    public Set<ResourceLocation> keySet() {
        return entries.keySet();
    }
}
