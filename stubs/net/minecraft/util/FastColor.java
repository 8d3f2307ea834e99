// Stand-in for Minecraft's net.minecraft.util.FastColor: not the real class.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int color(int alpha, int color) {
            return alpha << 24 | color & 0xFFFFFF;
        }
    }
}
