// Stand-in for Minecraft's net.minecraft.world.level.gameevent.GameEvent: not the real class.
package net.minecraft.world.level.gameevent;

public record GameEvent(int notificationRadius) {
    public static final GameEvent EAT = new GameEvent(16);
}
