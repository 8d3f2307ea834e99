// Stand-in for Minecraft's net.minecraft.client.renderer.entity.ItemRenderer: not the real class. It
// draws nothing, but keeps each stack it was asked to draw with the pose matrix it was drawn at.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public final List<Map.Entry<ItemStack, Matrix4f>> drawn = new ArrayList<>();

    public void renderStatic(ItemStack stack, ItemDisplayContext displayContext, int packedLight, int packedOverlay, PoseStack poseStack, MultiBufferSource bufferSource, @Nullable Level level, int seed) {
        drawn.add(Map.entry(stack, new Matrix4f(poseStack.last().pose())));
    }
}
