// Stand-in for NeoForge's net.neoforged.neoforge.common.MutableDataComponentHolder: not the real interface.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.component.DataComponentType;

public interface MutableDataComponentHolder {
    @Nullable
    <T> T set(DataComponentType<? super T> type, @Nullable T value);

    @Nullable
    default <T> T set(Supplier<? extends DataComponentType<? super T>> type, @Nullable T value) {
        return set(type.get(), value);
    }
}
