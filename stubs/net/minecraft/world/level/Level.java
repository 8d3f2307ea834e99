// Stand-in for Minecraft's net.minecraft.world.level.Level: not the real class. A map of block states
// and block entities by position, with air where nothing is set; it keeps the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<SoundEvent> playedSounds = new ArrayList<>();

    protected Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(key(pos), Blocks.AIR.defaultBlockState());
    }

    /**
     * Sets the state and answers false when it was already there. A new block that is an EntityBlock
     * gets its block entity; a block entity is dropped with its block.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos key = key(pos);
        BlockState old = getBlockState(key);
        if (old.equals(state)) {
            return false;
        }
        if (state.isAir()) {
            states.remove(key);
        } else {
            states.put(key, state);
        }
        if (old.getBlock() == state.getBlock()) {
            BlockEntity blockEntity = blockEntities.get(key);
            if (blockEntity != null) {
                blockEntity.setBlockState(state);
            }
            return true;
        }
        blockEntities.remove(key);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(key, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(key, blockEntity);
            }
        }
        return true;
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(key(pos));
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, 1.0F, 1.0F);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(sound);
    }

    /** A client level sends nothing; ServerLevel sends the update to the client level. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    private static BlockPos key(BlockPos pos) {
        return new BlockPos(pos.getX(), pos.getY(), pos.getZ());
    }
}
