// Stand-in for Minecraft's net.minecraft.core.component.DataComponentHolder, with NeoForge's Supplier
// forms of its getters: not the real interface.
package net.minecraft.core.component;

import java.util.function.Supplier;

import javax.annotation.Nullable;

public interface DataComponentHolder {
    DataComponentMap getComponents();

    @Nullable
    default <T> T get(DataComponentType<? extends T> type) {
        return getComponents().get(type);
    }

    @Nullable
    default <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
        return get(type.get());
    }

    default <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return getComponents().getOrDefault(type, defaultValue);
    }

    default <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T defaultValue) {
        return getOrDefault(type.get(), defaultValue);
    }

    default boolean has(DataComponentType<?> type) {
        return getComponents().has(type);
    }

    default boolean has(Supplier<? extends DataComponentType<?>> type) {
        return has(type.get());
    }
}
