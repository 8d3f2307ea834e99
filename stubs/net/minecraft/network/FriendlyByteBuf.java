// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: not the real class. It wraps a netty
// ByteBuf instead of extending it.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public int readInt() {
        return source.readInt();
    }

    public FriendlyByteBuf writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        source.writeLong(pos.asLong());
        return this;
    }

    public BlockPos readBlockPos() {
        return BlockPos.of(source.readLong());
    }

    /** Writes the position, face, hit offset inside the block and the inside flag; a miss is not marked. */
    public void writeBlockHitResult(BlockHitResult result) {
        BlockPos pos = result.getBlockPos();
        writeBlockPos(pos);
        writeVarInt(result.getDirection().ordinal());
        Vec3 location = result.getLocation();
        source.writeFloat((float) (location.x - pos.getX()));
        source.writeFloat((float) (location.y - pos.getY()));
        source.writeFloat((float) (location.z - pos.getZ()));
        source.writeBoolean(result.isInside());
    }

    public BlockHitResult readBlockHitResult() {
        BlockPos pos = readBlockPos();
        Direction direction = Direction.values()[readVarInt()];
        Vec3 location = new Vec3(pos.getX() + source.readFloat(), pos.getY() + source.readFloat(), pos.getZ() + source.readFloat());
        return new BlockHitResult(location, direction, pos, source.readBoolean());
    }

    public FriendlyByteBuf writeNbt(Tag tag) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            ((CompoundTag) tag).write(out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Frames the tag with a VarInt byte count before this stub's own CompoundTag form; the
        // game writes standard NBT straight into the buffer, with no length prefix.
        writeVarInt(bytes.size());
        source.writeBytes(bytes.toByteArray());
        return this;
    }

    public CompoundTag readNbt() {
        // No size quota is applied, unlike the game's 2 MiB NBT accounter, and no null comes back,
        // while the game gives null for an end tag.
        byte[] bytes = new byte[readVarInt()];
        source.readBytes(bytes);
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            return CompoundTag.read(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
