package net.lorsara.rcglib.registration;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A NeoForge DeferredRegister whose holders come from the given factory, e.g. DeferredSoundEvent::new,
 * so that subclasses can narrow register's result to their own holder type.
 */
public class DeferredRegister<T> extends net.neoforged.neoforge.registries.DeferredRegister<T> {
    private final Function<ResourceKey<T>, ? extends DeferredHolder<T, ?>> holderCreator;

    public DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid, Function<ResourceKey<T>, ? extends DeferredHolder<T, ?>> holderCreator) {
        super(registryKey, modid);
        this.holderCreator = holderCreator;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation key) {
        return (DeferredHolder<T, I>) holderCreator.apply(ResourceKey.create(registryKey, key));
    }
}
