/*
 * Typed deferred holder for a data component type; constructing it only forwards the resource key
 * to DeferredHolder.
 */
package net.lorsara.rcglib.registration.impl;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.lorsara.rcglib.registration.DeferredHolder;

public class DeferredDataComponent<T extends DataComponentType<?>> extends DeferredHolder<DataComponentType<?>, T> {
    public DeferredDataComponent(ResourceKey<DataComponentType<?>> name) {
        super(name);
    }
}
