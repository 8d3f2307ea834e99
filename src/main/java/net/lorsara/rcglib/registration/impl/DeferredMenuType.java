/*
 * Typed deferred holder for a menu type, forwarding only its resource key to DeferredHolder.
 */
package net.lorsara.rcglib.registration.impl;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.lorsara.rcglib.registration.DeferredHolder;

public class DeferredMenuType<E extends MenuType<?>> extends DeferredHolder<MenuType<?>, E> {
    public DeferredMenuType(ResourceKey<MenuType<?>> name) {
        super(name);
    }
}
