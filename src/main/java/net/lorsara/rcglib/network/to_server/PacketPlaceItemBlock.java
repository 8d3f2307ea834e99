/*
 * Client-to-server payload carrying a block hit result and an int id, asking the server to run
 * ItemBlock.useOn for the ITEM_BLOCK block at the hit position. STREAM_CODEC composes the two
 * field codecs in record order. handle re-checks on the server thread that the main hand holds
 * something and that the target is within reach. Only then does it call useOn with a main-hand
 * UseOnContext. handle does not read the id.
 */
package net.lorsara.rcglib.network.to_server;

import java.util.Objects;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.init.RcgLibBlocks;

import org.jetbrains.annotations.NotNull;

public record PacketPlaceItemBlock(BlockHitResult hit, int id) implements CustomPacketPayload {
    public final static Type<PacketPlaceItemBlock> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("rcg_lib", "place_item_block"));

    @Override
    public @NotNull Type<PacketPlaceItemBlock> type() {
        return TYPE;
    }

    /**
     * Wraps FriendlyByteBuf's own hit-result write and read pair as a codec so it can be composed.
     */
    public static final StreamCodec<FriendlyByteBuf, BlockHitResult> BLOCK_HIT_RESULT = StreamCodec.of(
            (buf, value) -> buf.writeBlockHitResult(value),
            FriendlyByteBuf::readBlockHitResult
    );
    /**
     * writeInt uses a fixed four bytes, so every int value, negative ones included, has the same
     * size on the wire.
     */
    public static final StreamCodec<FriendlyByteBuf, Integer> INTEGER_STREAM_CODEC = StreamCodec.of(
            (buf, value) -> buf.writeInt(value),
            FriendlyByteBuf::readInt
    );

    /**
     * Encodes hit then id and decodes in the same order through the canonical constructor;
     * reordering the pairs changes the wire format both sides must share.
     */
    public static final StreamCodec<FriendlyByteBuf, PacketPlaceItemBlock> STREAM_CODEC = StreamCodec.composite(
            BLOCK_HIT_RESULT,
            PacketPlaceItemBlock::hit,
            INTEGER_STREAM_CODEC,
            PacketPlaceItemBlock::id,
            PacketPlaceItemBlock::new
    );

    public static void handle(PacketPlaceItemBlock packet, IPayloadContext context) {
        final ServerPlayer player = (ServerPlayer) Objects.requireNonNull(context.player());

        context.enqueueWork(() -> {
            final var mainHandItem = player.getMainHandItem();
            // With an empty hand there is nothing to place, so no context is built.
            if (mainHandItem.isEmpty()) return;

            final BlockHitResult hitResult = packet.hit();
            if (!player.canInteractWithBlock(hitResult.getBlockPos(), 1.0D)) return;
            // The context uses the client-sent hit, so the reach check above is the only
            // server-side limit on where it applies.
            ItemBlock.useOn(RcgLibBlocks.ITEM_BLOCK.get(), new UseOnContext(player, InteractionHand.MAIN_HAND, hitResult));
        });
    }
}
