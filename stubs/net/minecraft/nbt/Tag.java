// Stand-in for Minecraft's net.minecraft.nbt.Tag: not the real interface.
package net.minecraft.nbt;

public interface Tag {
    int TAG_COMPOUND = 10;
}
