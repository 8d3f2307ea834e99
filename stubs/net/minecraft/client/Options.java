// Stand-in for Minecraft's net.minecraft.client.Options: not the real class.
package net.minecraft.client;

public class Options {
    public KeyMapping[] keyMappings = new KeyMapping[0];
}
