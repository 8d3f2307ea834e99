package net.lorsara.rcglib.registration;

import net.minecraft.resources.ResourceKey;

/**
 * The mod's own holder type, so that the typed holders in registration.impl share one base.
 */
public class DeferredHolder<R, T extends R> extends net.neoforged.neoforge.registries.DeferredHolder<R, T> {
    public DeferredHolder(ResourceKey<R> key) {
        super(key);
    }
}
