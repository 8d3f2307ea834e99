// Stand-in for Minecraft's net.minecraft.world.item.TooltipFlag: not the real interface.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = () -> false;

    boolean isAdvanced();
}
