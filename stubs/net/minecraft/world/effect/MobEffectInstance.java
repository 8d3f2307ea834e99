// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: not the real class. The
// effect is named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
    private final ResourceLocation effect;
    private final int duration;

    public MobEffectInstance(ResourceLocation effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public ResourceLocation getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }
}
