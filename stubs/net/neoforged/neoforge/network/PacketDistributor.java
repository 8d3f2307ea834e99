// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor: not the real class. A payload
// sent to the server is encoded into a netty buffer with its registered codec, decoded, and handed to
// its handler with the stand-in loader's server player; work enqueued by handlers runs in order right
// after.
package net.neoforged.neoforge.network;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    private static final Queue<Runnable> SERVER_WORK = new ArrayDeque<>();

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver(payload);
        for (CustomPacketPayload other : payloads) {
            deliver(other);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload) {
        StreamCodec<? super RegistryFriendlyByteBuf, T> codec = (StreamCodec<? super RegistryFriendlyByteBuf, T>) PayloadRegistrar.SERVERBOUND_CODECS.get(payload.type().id());
        if (codec == null) {
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to be played to the server");
        }
        ByteBuf bytes = Unpooled.buffer();
        codec.encode(new RegistryFriendlyByteBuf(bytes, HolderLookup.Provider.BUILT_IN), payload);
        T received = codec.decode(new RegistryFriendlyByteBuf(bytes, HolderLookup.Provider.BUILT_IN));
        // The player is read when the payload is sent, so it is null until StandInLoader.joinWorld
        // has run.
        Player player = StandInLoader.serverPlayer;
        ((IPayloadHandler<T>) PayloadRegistrar.SERVERBOUND_HANDLERS.get(payload.type().id())).handle(received, new IPayloadContext() {
            @Override
            public Player player() {
                return player;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                CompletableFuture<Void> done = new CompletableFuture<>();
                SERVER_WORK.add(() -> {
                    task.run();
                    done.complete(null);
                });
                return done;
            }
        });
        // Unlike NeoForge, where enqueued work runs later on the server thread, the queue is
        // drained here before sendToServer returns, so a handler's effects are visible at once.
        for (Runnable task; (task = SERVER_WORK.poll()) != null; ) {
            task.run();
        }
    }
}
