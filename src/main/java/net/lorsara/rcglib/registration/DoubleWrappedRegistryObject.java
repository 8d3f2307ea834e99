/*
 * Pairs two deferred registry holders so that one object gives access to both resolved values,
 * naming the pair by the primary holder's id. getPrimary and getSecondary call get() on the
 * holders, so they should be used only after the entries are registered.
 */
package net.lorsara.rcglib.registration;

import net.minecraft.resources.ResourceLocation;

public class DoubleWrappedRegistryObject<PRIMARY_REGISTRY, PRIMARY extends PRIMARY_REGISTRY, SECONDARY_REGISTRY, SECONDARY extends SECONDARY_REGISTRY> implements INamedEntry {
    protected final net.neoforged.neoforge.registries.DeferredHolder<PRIMARY_REGISTRY, PRIMARY> primaryRO;
    protected final net.neoforged.neoforge.registries.DeferredHolder<SECONDARY_REGISTRY, SECONDARY> secondaryRO;

    public DoubleWrappedRegistryObject(net.neoforged.neoforge.registries.DeferredHolder<PRIMARY_REGISTRY, PRIMARY> primaryRO, net.neoforged.neoforge.registries.DeferredHolder<SECONDARY_REGISTRY, SECONDARY> secondaryRO) {
        this.primaryRO = primaryRO;
        this.secondaryRO = secondaryRO;
    }

    public PRIMARY getPrimary() {
        return this.primaryRO.get();
    }

    public SECONDARY getSecondary() {
        return this.secondaryRO.get();
    }

    /**
     * The id, and so the name, come from the primary holder alone; the secondary's id is never
     * consulted.
     */
    @Override
    public ResourceLocation getId() {
        return this.primaryRO.getId();
    }

    @Override
    public String getName() {
        // Yields the path of the primary id, so rcg_lib:foo gives foo.
        return INamedEntry.super.getName();
    }
}
