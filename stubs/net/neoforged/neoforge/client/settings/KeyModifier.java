// Stand-in for NeoForge's net.neoforged.neoforge.client.settings.KeyModifier: not the real enum.
package net.neoforged.neoforge.client.settings;

public enum KeyModifier {
    CONTROL, SHIFT, ALT, NONE
}
