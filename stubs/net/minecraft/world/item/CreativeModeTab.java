// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: not the real class.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    public CreativeModeTab(Component displayName) {
    }
}
