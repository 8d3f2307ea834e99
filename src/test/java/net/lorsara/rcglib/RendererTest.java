/*
 * Renders the two block entities through the renderer map that BlockEntityRenderers builds. It
 * then reads back the ItemRenderer's drawn list, where each entry pairs a drawn stack with its
 * matrix. Each test places a block at the origin and renders once while it is empty to see that
 * nothing is drawn. It then adds items, renders again and compares the translation part of each
 * recorded matrix with the expected spot.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.fml.loading.StandInLoader;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;

class RendererTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);
    /**
     * JUnit makes a new test instance for each test, so each test starts with its own ItemRenderer
     * and drawn list.
     */
    private final ItemRenderer itemRenderer = new ItemRenderer();

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void render(T entity) {
        // Loading TestMod first makes sure the mod's renderers are registered before the map is
        // built. The map is rebuilt on every call, and the renderer for the entity's type is cast
        // to take T, hence the suppressed warning. The call passes partial tick 0, an identity
        // PoseStack, a null buffer source, and light and overlay 0.
        TestMod.load();
        ((BlockEntityRenderer<T>) BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(itemRenderer))
                .get(entity.getType())).render(entity, 0, new PoseStack(), null, 0, 0);
    }

    private static Vector3f drawnAt(Map.Entry<ItemStack, Matrix4f> drawn) {
        // getTranslation copies the matrix's translation into the new vector. Since the stack
        // starts as identity, this is exactly the offset the renderer applied from the block's
        // corner.
        return drawn.getValue().getTranslation(new Vector3f());
    }

    @Test
    void itemBlockRendererDrawsHeldItemAtCentre() {
        TestMod.serverPlayer(ItemStack.EMPTY);
        StandInLoader.serverLevel.setBlock(POS, RcgLibBlocks.ITEM_BLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
        ItemBlockEntity entity = (ItemBlockEntity) StandInLoader.serverLevel.getBlockEntity(POS);
        render(entity);
        assertTrue(itemRenderer.drawn.isEmpty());

        entity.setItem(0, new ItemStack(TestMod.APPLE));
        render(entity);
        assertEquals(1, itemRenderer.drawn.size());
        assertSame(TestMod.APPLE, itemRenderer.drawn.get(0).getKey().getItem());
        assertEquals(new Vector3f(0.5F, 0.5F, 0.5F), drawnAt(itemRenderer.drawn.get(0)));
    }

    @Test
    void mixFoodRendererDrawsEachItemAtItsLayoutPlaceTurnedByFacing() {
        TestMod.serverPlayer(ItemStack.EMPTY);
        // Facing EAST is set on the block state so the renderer must turn its layout.
        StandInLoader.serverLevel.setBlock(POS, RcgLibBlocks.MIX_BLOCK.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.EAST), Block.UPDATE_ALL);
        MixFoodBlockEntity entity = (MixFoodBlockEntity) StandInLoader.serverLevel.getBlockEntity(POS);
        render(entity);
        assertTrue(itemRenderer.drawn.isEmpty());

        entity.addItem(new ItemStack(TestMod.BREAD));
        entity.addItem(new ItemStack(TestMod.CAKE));
        render(entity);
        assertEquals(2, itemRenderer.drawn.size());
        // Facing east turns the layout to the west: (0.25, 0.5) goes to (0.5, 0.75).
        assertSame(TestMod.BREAD, itemRenderer.drawn.get(0).getKey().getItem());
        // Both items are drawn at height 0.125, and bread, added first, is drawn first. Reversing
        // the same quarter turn, cake's drawn (0.5, 0.25) comes from layout place (0.75, 0.5).
        assertEquals(new Vector3f(0.5F, 0.125F, 0.75F), drawnAt(itemRenderer.drawn.get(0)));
        assertSame(TestMod.CAKE, itemRenderer.drawn.get(1).getKey().getItem());
        assertEquals(new Vector3f(0.5F, 0.125F, 0.25F), drawnAt(itemRenderer.drawn.get(1)));
    }
}
