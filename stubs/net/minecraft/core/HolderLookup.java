// Stand-in for Minecraft's net.minecraft.core.HolderLookup: not the real interface. Its Provider
// stands for the game's registry access; the stand-in registries are global, so it holds nothing.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider BUILT_IN = new Provider() {
        };
    }
}
