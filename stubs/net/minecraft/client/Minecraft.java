// Stand-in for Minecraft's net.minecraft.client.Minecraft: not the real class. The stand-in loader sets
// the player and the level when it joins a world.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Level level;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
