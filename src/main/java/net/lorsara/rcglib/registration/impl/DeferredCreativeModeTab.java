/*
 * Typed deferred holder for a creative mode tab, built from its registry key by
 * CreativeModeTabDeferredRegister's holder factory.
 */
package net.lorsara.rcglib.registration.impl;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.lorsara.rcglib.registration.DeferredHolder;

public class DeferredCreativeModeTab<GROUP extends CreativeModeTab> extends DeferredHolder<CreativeModeTab, GROUP> {

    public DeferredCreativeModeTab(ResourceKey<CreativeModeTab> name) {
        super(name);
    }
}
