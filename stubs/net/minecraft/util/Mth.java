// Stand-in for Minecraft's net.minecraft.util.Mth: not the real class.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
