// Stand-in for Minecraft's net.minecraft.client.gui.components.WidgetSprites: not the real record.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
    /**
     * Minecraft's record also has a two-sprite constructor, which is absent here.
     */
    public WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation focused) {
        this(enabled, disabled, focused, disabled);
    }
}
