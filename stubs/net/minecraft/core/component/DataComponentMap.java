// Stand-in for Minecraft's net.minecraft.core.component.DataComponentMap: not the real interface.
// A plain map from component type to value, which an ItemStack changes in place.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values;

    public DataComponentMap(Map<DataComponentType<?>, Object> values) {
        this.values = new HashMap<>(values);
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, @Nullable T value) {
        return (T) (value == null ? values.remove(type) : values.put(type, value));
    }

    public DataComponentMap copy() {
        return new DataComponentMap(values);
    }
}
