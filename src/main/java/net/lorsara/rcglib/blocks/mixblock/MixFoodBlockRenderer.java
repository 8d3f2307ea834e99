/*
 * Draws the item stacks held by a mix-food block on its top face, laid out by how many slots the
 * block has and turned to match the block's facing. render picks a row of layout points from VEC2S
 * by slot count and hands each slot's stack and point to renderItem. renderItem turns the point
 * about the block centre with transformPositionByDirection, then lifts, rotates and halves the
 * item before drawing it with the game's item renderer. Each item's transforms sit between its own
 * push and pop, so they never carry over to the next item.
 */
package net.lorsara.rcglib.blocks.mixblock;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MixFoodBlockRenderer implements BlockEntityRenderer<MixFoodBlockEntity> {

    private final ItemRenderer itemRenderer;
    /**
     * One quarter of a block; layout points are multiples of this in the block's local x/z square
     * from 0 to 1.
     */
    public static final float ADD_SIZE = 0.25F;
    /**
     * Indexed by slot count, so row n holds exactly n points, e.g. row 2 is (0.25, 0.5) and (0.75,
     * 0.5); row 0 is empty.
     */
    public static final Vec2[][] VEC2S = {
            //0
            {},
            //1
            {new Vec2(2 * ADD_SIZE, 2 * ADD_SIZE)},
            //2
            {new Vec2(ADD_SIZE, 2 * ADD_SIZE), new Vec2(3 * ADD_SIZE, 2 * ADD_SIZE)},
            //3
            {new Vec2(ADD_SIZE, ADD_SIZE), new Vec2(3 * ADD_SIZE, ADD_SIZE), new Vec2(2 * ADD_SIZE, 3 * ADD_SIZE)},
            //4
            {new Vec2(ADD_SIZE, ADD_SIZE), new Vec2(3 * ADD_SIZE, ADD_SIZE), new Vec2(ADD_SIZE, 3 * ADD_SIZE), new Vec2(3 * ADD_SIZE, 3 * ADD_SIZE)}
    };

    public MixFoodBlockRenderer(BlockEntityRendererProvider.Context context) {
        itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(MixFoodBlockEntity entity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        Direction direction = entity.getBlockState().getValue(BlockStateProperties.HORIZONTAL_FACING).getOpposite();

        // This is the handler's capacity, not the number of filled slots, so empty stacks still
        // get a point and are passed to renderItem.
        int count = entity.items.getSlots();

        // VEC2S only has rows for 0 to 4, so a count of 0 or above 4 draws nothing instead of
        // indexing past the table.
        if (count <= 0 || count >= VEC2S.length) {
            return;
        }

        Vec2[] positions = VEC2S[count];

        for (int i = 0; i < entity.items.getSlots() && i < positions.length; i++) {
            ItemStack stack = entity.items.getStackInSlot(i);
            Vec2 position = positions[i];
            renderItem(stack, entity, direction, position, poseStack, buffer, packedLight, packedOverlay);
        }
    }

    private void renderItem(ItemStack stack,
                            MixFoodBlockEntity entity,
                            Direction direction,
                            Vec2 position,
                            PoseStack poseStack,
                            MultiBufferSource buffer,
                            int packedLight,
                            int packedOverlay) {
        // The yaw is negated so the item turns the same way as the layout point.
        float rotation = -direction.toYRot();

        poseStack.pushPose();
        Vec2 transformedPosition = transformPositionByDirection(position, direction);
        // Lifts the item 0.125 above the block's base; the x and z come from the turned layout
        // point.
        poseStack.translate(transformedPosition.x, 0.125, transformedPosition.y);
        // Each item is turned a further 15 degrees past the facing yaw.
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation - 15));
        poseStack.mulPose(Axis.XP.rotationDegrees(0));
        poseStack.scale(0.5f, 0.5f, 0.5f);
        // renderStatic is given the level, so nothing is drawn while the block entity has none.
        if (entity.getLevel() != null)
            itemRenderer.renderStatic(stack, ItemDisplayContext.FIXED, packedLight, packedOverlay, poseStack, buffer, entity.getLevel(), 0);
        poseStack.popPose();
    }

    /**
     * This rotates a point about the block centre (0.5, 0.5). For example, under EAST, (0.25, 0.5)
     * becomes (0.5, 0.25). HORIZONTAL_FACING only yields the four horizontal directions, so render
     * never reaches the default.
     */
    private Vec2 transformPositionByDirection(Vec2 position, Direction direction) {
        final float x = position.x;
        final float y = position.y;
        return switch (direction) {
            case NORTH -> new Vec2(x, y);
            // A half turn, e.g. (0.25, 0.25) becomes (0.75, 0.75).
            case SOUTH -> new Vec2(1 - x, 1 - y);
            case EAST -> new Vec2(1 - y, x);
            case WEST -> new Vec2(y, 1 - x);
            default -> position;
        };
    }
}
