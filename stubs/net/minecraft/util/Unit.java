// Stand-in for Minecraft's net.minecraft.util.Unit: not the real enum.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
