// Stand-in for Minecraft's net.minecraft.network.codec.ByteBufCodecs: not the real class. VAR_INT works
// on the stand-in FriendlyByteBuf, which wraps a netty ByteBuf rather than extending it.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> VAR_INT = StreamCodec.of(FriendlyByteBuf::writeVarInt, FriendlyByteBuf::readVarInt);
}
