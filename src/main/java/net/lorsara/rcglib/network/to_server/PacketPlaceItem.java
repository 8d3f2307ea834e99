/*
 * Client-to-server payload that asks the server to put the player's main-hand item into an
 * ItemBlockEntity at the given position. The codec writes the position and then the stack as NBT.
 * handle runs on the server thread, checks reach, and copies the server's own main-hand item into
 * slot 0 of the block entity rather than the stack carried in the packet. Outside creative
 * building mode the main hand is then emptied.
 */
package net.lorsara.rcglib.network.to_server;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * For player.getItemInHand(InteractionHand.MAIN_HAND)
 */
public record PacketPlaceItem(BlockPos pos, ItemStack itemStack) implements CustomPacketPayload {
    /**
     * The rcg_lib:place_item id must match on both sides for the payload to be routed to this
     * record.
     */
    public final static Type<PacketPlaceItem> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("rcg_lib", "place_item"));

    @Override
    public @NotNull Type<PacketPlaceItem> type() {
        return TYPE;
    }

    public static final StreamCodec<RegistryFriendlyByteBuf, PacketPlaceItem> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public void encode(RegistryFriendlyByteBuf buf, PacketPlaceItem packet) {
            buf.writeBlockPos(packet.pos);
            // saveOptional lets an empty stack be written, and parseOptional in decode turns it
            // back into ItemStack.EMPTY; decode must read position then NBT in the same order.
            Tag tag = packet.itemStack.saveOptional(buf.registryAccess());
            buf.writeNbt(tag);
        }

        @Override
        public PacketPlaceItem decode(RegistryFriendlyByteBuf buf) {
            BlockPos pos = buf.readBlockPos();
            CompoundTag compoundTag = buf.readNbt();
            ItemStack itemStack = ItemStack.parseOptional(buf.registryAccess(), compoundTag);
            return new PacketPlaceItem(pos, itemStack);
        }
    };


    public static void handle(PacketPlaceItem packet, IPayloadContext context) {
        // requireNonNull throws at once when the context has no player; the cast relies on this
        // payload being handled on the server.
        final ServerPlayer player = (ServerPlayer) Objects.requireNonNull(context.player());

        // enqueueWork moves the world access onto the main server thread.
        context.enqueueWork(() -> {
            // The 1.0D adds one block of slack to the player's interaction range; an out-of-reach
            // request is dropped silently.
            if (!player.canInteractWithBlock(packet.pos, 1.0D)) return;
            final var blockEntity = player.level().getBlockEntity(packet.pos);
            if (blockEntity instanceof ItemBlockEntity itemBlockEntity) {
                // The copy keeps the block entity and the hand from sharing one stack object,
                // which matters in creative mode where the hand keeps its stack.
                final var itemStack = player.getMainHandItem().copy();
                itemBlockEntity.setItem(0, itemStack);
                // setChanged flags the block entity so the new item is saved.
                itemBlockEntity.setChanged();
                if (!player.getAbilities().instabuild)
                    player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
            }
        });
    }
}
