// Stand-in for NeoForge's net.neoforged.neoforge.client.settings.KeyConflictContext: not the real enum.
package net.neoforged.neoforge.client.settings;

public enum KeyConflictContext {
    UNIVERSAL, GUI, IN_GAME
}
