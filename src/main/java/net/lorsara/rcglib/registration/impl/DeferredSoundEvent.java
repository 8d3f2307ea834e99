/*
 * Typed deferred holder for a sound event, whose constructor SoundEventDeferredRegister uses as
 * holder factory.
 */
package net.lorsara.rcglib.registration.impl;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.lorsara.rcglib.registration.DeferredHolder;

public class DeferredSoundEvent<E extends SoundEvent> extends DeferredHolder<SoundEvent, E> {

    public DeferredSoundEvent(ResourceKey<SoundEvent> name) {
        super(name);
    }

}
