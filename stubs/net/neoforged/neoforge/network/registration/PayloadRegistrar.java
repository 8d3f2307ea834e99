// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.PayloadRegistrar: not the real
// class. It keeps what it registers in static tables that the stand-in PacketDistributor reads.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, StreamCodec<? super RegistryFriendlyByteBuf, ?>> SERVERBOUND_CODECS = new LinkedHashMap<>();
    public static final Map<ResourceLocation, IPayloadHandler<?>> SERVERBOUND_HANDLERS = new LinkedHashMap<>();
    /**
     * The version is stored but never compared here, whereas NeoForge checks it against the other
     * side's when the connection is negotiated.
     */
    private final String version;
    private final HandlerThread thread;

    public PayloadRegistrar(String version) {
        this(version, HandlerThread.MAIN);
    }

    private PayloadRegistrar(String version, HandlerThread thread) {
        this.version = version;
        this.thread = thread;
    }

    public PayloadRegistrar executesOn(HandlerThread thread) {
        return new PayloadRegistrar(version, thread);
    }

    /** A MAIN handler runs as enqueued work; a NETWORK one runs as the payload arrives. */
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        if (SERVERBOUND_CODECS.putIfAbsent(type.id(), codec) != null) {
            throw new IllegalStateException("Payload " + type.id() + " is already registered");
        }
        SERVERBOUND_HANDLERS.put(type.id(), thread == HandlerThread.MAIN
                ? (IPayloadHandler<T>) (payload, context) -> context.enqueueWork(() -> handler.handle(payload, context))
                : handler);
        return this;
    }
}
