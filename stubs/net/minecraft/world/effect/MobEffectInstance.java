// Stand-in for Minecraft's net.minecraft.world.effect.MobEffectInstance: not the real class. The
// effect is named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public record MobEffectInstance(ResourceLocation effect, int duration) {
}
