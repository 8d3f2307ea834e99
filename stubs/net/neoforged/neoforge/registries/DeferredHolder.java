// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredHolder: not the real class. It
// binds to its registry's entry once that entry is registered.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Binds on lookup; get throws NullPointerException even when the registry itself is absent, where
 * NeoForge's throws IllegalStateException.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    @Nullable
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    /** Fails until the entry is registered. */
    @Override
    public T get() {
        if (!isBound()) {
            throw new NullPointerException("Trying to access unbound value: " + key.location());
        }
        return value;
    }

    @Override
    public R value() {
        return get();
    }

    @SuppressWarnings("unchecked")
    public boolean isBound() {
        if (value == null) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(key.registry());
            value = registry == null ? null : (T) registry.get(key.location());
        }
        return value != null;
    }

    public ResourceLocation getId() {
        return key.location();
    }
}
