// Stand-in for NeoForge's net.neoforged.neoforge.network.handling.IPayloadContext: not the real interface.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** On the server, the player who sent the payload. */
    Player player();

    /** Runs the task on the main thread of the receiving side, after the tasks enqueued before it. */
    CompletableFuture<Void> enqueueWork(Runnable task);
}
