// Stand-in for Minecraft's net.minecraft.ChatFormatting: not the real enum.
package net.minecraft;

public enum ChatFormatting {
    AQUA(0x55FFFF), BLUE(0x5555FF), GOLD(0xFFAA00), LIGHT_PURPLE(0xFF55FF), WHITE(0xFFFFFF), YELLOW(0xFFFF55);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }

    public Integer getColor() {
        return color;
    }
}
