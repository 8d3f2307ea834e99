/*
 * Registers data component types, and the factory passed to super wraps each entry's key in a
 * DeferredDataComponent holder.
 */
package net.lorsara.rcglib.registration.impl;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.lorsara.rcglib.registration.DeferredRegister;

public class DataComponentDeferredRegister extends DeferredRegister<DataComponentType<?>> {
    public DataComponentDeferredRegister(String modid) {
        super(Registries.DATA_COMPONENT_TYPE, modid, DeferredDataComponent::new);
    }

    /**
     * Registers the type that the operator builds from a fresh DataComponentType.builder().
     */
    @SuppressWarnings("unchecked")
    public <T> DeferredDataComponent<DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        // The supplier runs when the registry fills. The cast holds because the factory makes
        // every holder a DeferredDataComponent.
        return (DeferredDataComponent<DataComponentType<T>>) register(name, () -> builderOperator.apply(DataComponentType.builder()).build());
    }
}
