// Stand-in for Minecraft's net.minecraft.world.food.FoodProperties: not the real record.
package net.minecraft.world.food;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat, List<PossibleEffect> effects) {
    public record PossibleEffect(MobEffectInstance effect, float probability) {
    }
}
