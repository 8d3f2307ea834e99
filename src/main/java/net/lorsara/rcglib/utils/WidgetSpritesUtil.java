/*
 * Builds WidgetSprites from two paths in one namespace, reusing the enabled sprite for the focused
 * slot, so focus shows no visual change.
 */
package net.lorsara.rcglib.utils;

import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.resources.ResourceLocation;

public class WidgetSpritesUtil {
    public static WidgetSprites create(String modid, String enabled, String disabled){
        return new WidgetSprites(ResourceLocation.fromNamespaceAndPath(modid, enabled), ResourceLocation.fromNamespaceAndPath(modid,disabled), ResourceLocation.fromNamespaceAndPath(modid, enabled));
    }
}
