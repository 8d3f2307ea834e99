/*
 * Checks the place-item key from key press to placed block: lookAtWall gives the server and client
 * players the same stone wall, held stack and creative flag, a test presses V through
 * StandInLoader, and the assertions read the cell in front of the wall and each player's hand on
 * both sides. Because both sides are prepared the same way, server and client can be compared
 * after every press. The last test calls PacketPlaceItemBlock.handle directly with a hand-made
 * IPayloadContext. It checks that placement waits for the queued work to run and that a wall out
 * of reach gets nothing.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.network.to_server.PacketPlaceItemBlock;

class PlaceItemKeyTest {
    /**
     * The wall is two blocks south (+z) of the origin, where the player stands. FACE is the cell
     * one step north of the wall, where a hit on the wall's north face puts the item block.
     */
    private static final BlockPos WALL = new BlockPos(0, 1, 2);
    private static final BlockPos FACE = new BlockPos(0, 1, 1);

    /** Both sides see a block two steps south of the players, who look at it holding the stack. */
    private static void lookAtWall(ItemStack held, boolean creative) {
        // TestMod.serverPlayer starts a fresh world. Each side then gets its own copy of the
        // stack, so server and client never share one ItemStack instance.
        TestMod.serverPlayer(held.copy());
        for (Player player : List.of(StandInLoader.serverPlayer, Minecraft.getInstance().player)) {
            // The wall goes into each player's own level, so the ray cast on either side finds it.
            player.level().setBlock(WALL, TestMod.STONE.defaultBlockState(), Block.UPDATE_ALL);
            player.setItemInHand(InteractionHand.MAIN_HAND, held.copy());
            // creativePlayerKeepsItem relies on this flag being true to keep the stack in hand
            // after placing.
            player.getAbilities().instabuild = creative;
        }
    }

    @Test
    void vKeyPutsHeldItemIntoItemBlockOnClickedFace() {
        lookAtWall(new ItemStack(TestMod.APPLE, 3), false);
        // StartTest asserts that 'V' is the key PLACE_ITEM_KEY is bound to. For the assertions
        // below to hold, the press has to act on the server level and on the client level.
        StandInLoader.pressKey('V');
        // The whole stack of 3 moves: both entities hold 3 apples, and both hands end up empty.
        ItemBlockEntity entity = assertInstanceOf(ItemBlockEntity.class, StandInLoader.serverLevel.getBlockEntity(FACE));
        assertSame(TestMod.APPLE, entity.getItem().getItem());
        assertEquals(3, entity.getItem().getCount());
        ItemBlockEntity clientEntity = assertInstanceOf(ItemBlockEntity.class, Minecraft.getInstance().level.getBlockEntity(FACE));
        assertSame(TestMod.APPLE, clientEntity.getItem().getItem());
        assertEquals(3, clientEntity.getItem().getCount());
        assertTrue(StandInLoader.serverPlayer.getMainHandItem().isEmpty());
        assertTrue(Minecraft.getInstance().player.getMainHandItem().isEmpty());
    }

    @Test
    void creativePlayerKeepsItem() {
        // In creative mode the apple is still placed, but the stack also stays in hand on both
        // sides.
        lookAtWall(new ItemStack(TestMod.APPLE), true);
        StandInLoader.pressKey('V');
        assertSame(TestMod.APPLE, ((ItemBlockEntity) StandInLoader.serverLevel.getBlockEntity(FACE)).getItem().getItem());
        assertSame(TestMod.APPLE, StandInLoader.serverPlayer.getMainHandItem().getItem());
        assertSame(TestMod.APPLE, Minecraft.getInstance().player.getMainHandItem().getItem());
    }

    @Test
    void emptyHandOrLookAtSkyPlacesNothing() {
        // With an empty hand, nothing appears in front of the wall.
        lookAtWall(ItemStack.EMPTY, false);
        StandInLoader.pressKey('V');
        assertTrue(StandInLoader.serverLevel.getBlockState(FACE).isAir());

        lookAtWall(new ItemStack(TestMod.APPLE), false);
        // A pitch of -90 looks straight up, so the ray from the player meets no block.
        StandInLoader.serverPlayer.setRot(0, -90);
        Minecraft.getInstance().player.setRot(0, -90);
        StandInLoader.pressKey('V');
        // A cell straight above the origin must stay air on both sides, and the apple must stay in
        // hand.
        BlockPos rayEnd = new BlockPos(0, 6, 0);
        assertTrue(StandInLoader.serverLevel.getBlockState(rayEnd).isAir());
        assertTrue(Minecraft.getInstance().level.getBlockState(rayEnd).isAir());
        assertSame(TestMod.APPLE, StandInLoader.serverPlayer.getMainHandItem().getItem());
        assertSame(TestMod.APPLE, Minecraft.getInstance().player.getMainHandItem().getItem());
    }

    @Test
    void placeItemBlockPayloadWorksThroughEnqueuedWorkWithinReachOnly() {
        lookAtWall(new ItemStack(TestMod.APPLE), false);
        // At z 40 this second wall is far beyond the player's reach from the origin.
        BlockPos farWall = new BlockPos(0, 1, 40);
        StandInLoader.serverLevel.setBlock(farWall, TestMod.STONE.defaultBlockState(), Block.UPDATE_ALL);
        List<Runnable> work = new ArrayList<>();
        // player() gives the server player, and enqueueWork only stores the task. Nothing the
        // handler queues runs until the test drains work.
        IPayloadContext context = new IPayloadContext() {
            @Override
            public Player player() {
                return StandInLoader.serverPlayer;
            }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                work.add(task);
                // The returned future is never completed, and nothing in this test waits on it.
                return new CompletableFuture<>();
            }
        };
        for (BlockPos wall : List.of(WALL, farWall)) {
            // Each hit lands on the wall's north face at x 0.5, y 1.5 and the wall's own z.
            PacketPlaceItemBlock.handle(new PacketPlaceItemBlock(new BlockHitResult(new Vec3(0.5, 1.5, wall.getZ()), Direction.NORTH, wall, false), 0), context);
        }
        // handle has only queued work so far, so FACE is still air before the tasks run.
        assertTrue(StandInLoader.serverLevel.getBlockState(FACE).isAir());
        work.forEach(Runnable::run);
        assertInstanceOf(ItemBlock.class, StandInLoader.serverLevel.getBlockState(FACE).getBlock());
        // The request aimed at the far wall placed nothing in front of it.
        assertTrue(StandInLoader.serverLevel.getBlockState(farWall.relative(Direction.NORTH)).isAir());
        assertFalse(StandInLoader.serverPlayer.getMainHandItem().isEmpty());
    }
}
