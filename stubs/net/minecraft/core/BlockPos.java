// Stand-in for Minecraft's net.minecraft.core.BlockPos: not the real class.
package net.minecraft.core;

import net.minecraft.world.level.block.Rotation;

/**
 * Unlike Minecraft's BlockPos, this one has no above, below or offset helpers.
 */
public class BlockPos extends Vec3i {
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** Packs x and z into 26 bits each and y into 12, as the game's long form does. */
    public long asLong() {
        long mask = (1L << XZ_BITS) - 1;
        return ((getX() & mask) << (XZ_BITS + Y_BITS)) | ((getZ() & mask) << Y_BITS) | (getY() & ((1L << Y_BITS) - 1));
    }

    public static BlockPos of(long packed) {
        int x = (int) (packed << (64 - 2 * XZ_BITS - Y_BITS) >> (64 - XZ_BITS));
        int z = (int) (packed << (64 - XZ_BITS - Y_BITS) >> (64 - XZ_BITS));
        int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
        return new BlockPos(x, y, z);
    }

    public BlockPos relative(Direction direction) {
        return new BlockPos(getX() + direction.getStepX(), getY() + direction.getStepY(), getZ() + direction.getStepZ());
    }

    public BlockPos immutable() {
        return this;
    }

    public BlockPos rotate(Rotation rotation) {
        return switch (rotation) {
            case CLOCKWISE_90 -> new BlockPos(-getZ(), getY(), getX());
            case CLOCKWISE_180 -> new BlockPos(-getX(), getY(), -getZ());
            case COUNTERCLOCKWISE_90 -> new BlockPos(getZ(), getY(), -getX());
            default -> this;
        };
    }
}
