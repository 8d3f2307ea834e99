// Stand-in for Minecraft's net.minecraft.world.item.ItemDisplayContext: not the real enum.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    NONE, GUI, GROUND, FIXED
}
