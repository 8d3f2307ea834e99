// Stand-in for Minecraft's net.minecraft.client.KeyMapping, with NeoForge's conflict context and
// modifier: not the real class.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.client.settings.KeyModifier;

public class KeyMapping {
    private final String name;
    private final KeyConflictContext keyConflictContext;
    private final KeyModifier keyModifier;
    private final InputConstants.Type type;
    private final int key;
    private final String category;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this(name, KeyConflictContext.UNIVERSAL, KeyModifier.NONE, type, keyCode, category);
    }

    public KeyMapping(String name, KeyConflictContext keyConflictContext, KeyModifier keyModifier, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.keyConflictContext = keyConflictContext;
        this.keyModifier = keyModifier;
        this.type = type;
        this.key = keyCode;
        this.category = category;
    }

    /** A press of the key: each mapping in the options that is bound to it counts one click. */
    public static void click(int keyCode) {
        // Only mappings in options.keyMappings get clicks here; Minecraft finds them in a key map
        // that each KeyMapping constructor fills.
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.key == keyCode) {
                mapping.clickCount++;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Gives the int code; Minecraft's getKey returns an InputConstants.Key.
     */
    public int getKey() {
        return key;
    }
}
