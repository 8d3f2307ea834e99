// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: not the real class.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    /** True when the block lies within the block interaction range, plus the given slack, of the eye. */
    public boolean canInteractWithBlock(BlockPos pos, double distance) {
        Vec3 eye = getEyePosition();
        double dx = eye.x - Math.max(pos.getX(), Math.min(eye.x, pos.getX() + 1));
        double dy = eye.y - Math.max(pos.getY(), Math.min(eye.y, pos.getY() + 1));
        double dz = eye.z - Math.max(pos.getZ(), Math.min(eye.z, pos.getZ() + 1));
        double range = getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE) + distance;
        return dx * dx + dy * dy + dz * dz < range * range;
    }
}
