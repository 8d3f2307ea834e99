/*
 * Defines the place-item key in the mod's main category and adds it to the game's key list during
 * client setup. The create overloads all build a translation key from the namespace and name
 * through UtilTranslatable and differ only in which KeyMapping constructor they use.
 */
package net.lorsara.rcglib.init;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;
import net.lorsara.rcglib.utils.UtilTranslatable;

import org.apache.commons.lang3.ArrayUtils;

public class RcgLibKeyMappings {
    public static final String MAIN_MOD = UtilTranslatable.setCategory("rcg_lib", "main");
    /**
     * The char 'V' widens to its int code, 86, which matches the GLFW key code for V.
     */
    public static final KeyMapping PLACE_ITEM_KEY = create("place_item", MAIN_MOD, 'V');

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        registerKeyBinding(PLACE_ITEM_KEY);
    }

    private static KeyMapping create(String key, KeyConflictContext keyConflictContext, KeyModifier keyModifier, InputConstants.Type inputType, String category, int keyCode) {
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib", key), keyConflictContext, keyModifier, inputType, keyCode, category);
    }

    private static KeyMapping create(String key, String category, int keyCode) {
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib", key), keyCode, category);
    }

    private static KeyMapping create(String key, String category, InputConstants.Type inputType, int keyCode) {
        return new KeyMapping(UtilTranslatable.setKeyMapping("rcg_lib", key), inputType, keyCode, category);
    }

    /**
     * ArrayUtils.add returns a larger copy that replaces the options array, so each call adds one
     * entry and calling twice with the same key lists it twice.
     */
    public static synchronized void registerKeyBinding(KeyMapping key) {
        Minecraft.getInstance().options.keyMappings = ArrayUtils.add(Minecraft.getInstance().options.keyMappings, key);

    }
}
