/*
 * Draws an ItemBlockEntity's held stack on the client as a fixed-display item model. The item
 * renderer is taken from the provider context once. On each frame the renderer reads the entity's
 * stack and wraps the draw in a pose-stack transform.
 */
package net.lorsara.rcglib.blocks.itemblock;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ItemBlockRenderer implements BlockEntityRenderer<ItemBlockEntity> {
    private final ItemRenderer itemRenderer;

    public ItemBlockRenderer(BlockEntityRendererProvider.Context context) {
        itemRenderer = context.getItemRenderer();
    }

    /**
     * Draws the held item at half size at the block's centre; an empty block draws nothing.
     */
    @Override
    public void render(ItemBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        ItemStack stack = entity.getItem();
        // A detached entity has no level to pass to renderStatic, so nothing is drawn.
        if (stack.isEmpty() || entity.getLevel() == null) {
            return;
        }
        // The push/pop pair keeps this translate and scale from leaking into later renderers.
        poseStack.pushPose();
        // Translate comes before scale, so the model shrinks about the block centre (0.5, 0.5,
        // 0.5) and not about its corner.
        poseStack.translate(0.5, 0.5, 0.5);
        poseStack.scale(0.5f, 0.5f, 0.5f);
        itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, entity.getLevel(), 0);
        poseStack.popPose();
    }
}
