// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: not the real class. It sends block
// updates to the joined world's client level, as the game's connection does.
package net.minecraft.server.level;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    /** Null on a dedicated server, which sends nothing. */
    @Nullable
    private final Level clientLevel;

    public ServerLevel(@Nullable Level clientLevel) {
        super(false);
        this.clientLevel = clientLevel;
    }

    /** The client level takes the new state, and its block entity loads the server entity's update packet. */
    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (clientLevel == null) {
            return;
        }
        clientLevel.setBlock(pos, newState, flags);
        BlockEntity blockEntity = getBlockEntity(pos);
        ClientboundBlockEntityDataPacket packet = blockEntity == null ? null : blockEntity.getUpdatePacket();
        BlockEntity clientEntity = clientLevel.getBlockEntity(pos);
        if (packet != null && clientEntity != null) {
            clientEntity.loadWithComponents(packet.tag(), HolderLookup.Provider.BUILT_IN);
        }
    }
}
