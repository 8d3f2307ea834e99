/*
 * Deferred register for sound events under a mod id, giving back DeferredSoundEvent holders. The
 * constructor hands DeferredSoundEvent::new to the superclass as holder factory, and register
 * casts the superclass result so callers get the typed holder.
 */
package net.lorsara.rcglib.registration.impl;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.lorsara.rcglib.registration.DeferredRegister;

public class SoundEventDeferredRegister extends DeferredRegister<SoundEvent> {

    public SoundEventDeferredRegister(String modid) {
        super(Registries.SOUND_EVENT, modid, DeferredSoundEvent::new);
    }

    @Override
    public <SOUND extends SoundEvent> DeferredSoundEvent<SOUND> register(final String name, final Supplier<? extends SOUND> sup) {
        return (DeferredSoundEvent<SOUND>) super.register(name, sup);
    }
}
