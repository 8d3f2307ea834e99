// Stand-in for Minecraft's net.minecraft.world.level.block.RenderShape: not the real enum.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL, ENTITYBLOCK_ANIMATED
}
