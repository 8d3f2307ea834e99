/*
 * Deferred register for creative mode tabs under a mod id, giving back DeferredCreativeModeTab
 * holders. The constructor hands DeferredCreativeModeTab::new to the superclass as holder factory,
 * and register casts the superclass result to that holder type.
 */
package net.lorsara.rcglib.registration.impl;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.lorsara.rcglib.registration.DeferredRegister;

public class CreativeModeTabDeferredRegister extends DeferredRegister<CreativeModeTab> {
    public CreativeModeTabDeferredRegister(String modid) {
        super(Registries.CREATIVE_MODE_TAB, modid, DeferredCreativeModeTab::new);
    }

    @Override
    public <GROUP extends CreativeModeTab> DeferredCreativeModeTab<GROUP> register(final String name, final Supplier<? extends GROUP> sup) {
        return (DeferredCreativeModeTab<GROUP>) super.register(name, sup);
    }
}
