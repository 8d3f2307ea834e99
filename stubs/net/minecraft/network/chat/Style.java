// Stand-in for Minecraft's net.minecraft.network.chat.Style: not the real class. The colour is a
// plain RGB int rather than a TextColor.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null);
    @Nullable
    private final Integer color;

    private Style(@Nullable Integer color) {
        this.color = color;
    }

    public Style withColor(int rgb) {
        return new Style(rgb);
    }

    public Style withColor(ChatFormatting formatting) {
        return new Style(formatting.getColor());
    }

    @Nullable
    public Integer getColor() {
        return color;
    }
}
