// Stand-in for Minecraft's net.minecraft.nbt.ListTag: not the real class.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
}
