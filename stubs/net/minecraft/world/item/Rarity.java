// Stand-in for Minecraft's net.minecraft.world.item.Rarity: not the real enum. It is a class so that
// the stand-in EnumProxy can make the values that mods add through enum extensions.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

public final class Rarity {
    public static final Rarity COMMON = new Rarity(0, "common", style -> style.withColor(ChatFormatting.WHITE));
    public static final Rarity UNCOMMON = new Rarity(1, "uncommon", style -> style.withColor(ChatFormatting.YELLOW));
    public static final Rarity RARE = new Rarity(2, "rare", style -> style.withColor(ChatFormatting.AQUA));
    public static final Rarity EPIC = new Rarity(3, "epic", style -> style.withColor(ChatFormatting.LIGHT_PURPLE));
    private final int id;
    private final String name;
    private final UnaryOperator<Style> styleModifier;

    private Rarity(int id, String name, UnaryOperator<Style> styleModifier) {
        this.id = id;
        this.name = name;
        this.styleModifier = styleModifier;
    }

    public UnaryOperator<Style> getStyleModifier() {
        return styleModifier;
    }
}
