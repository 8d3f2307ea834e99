/*
 * Places the held main-hand item as an item block on the block face the player is looking at when
 * the place-item key is pressed. It traces the targeted block and first sends the server a request
 * to place the item block. It then runs the same placement on the client through ItemBlock.useOn.
 * Only if that succeeds does it send the held stack and target position to the server, and it
 * empties the main hand unless the player is in creative.
 */
package net.lorsara.rcglib.event.client;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibKeyMappings;
import net.lorsara.rcglib.network.NetWorkUtils;
import net.lorsara.rcglib.network.to_server.PacketPlaceItem;
import net.lorsara.rcglib.network.to_server.PacketPlaceItemBlock;

public class RcgLibInputEvent {
    @SubscribeEvent
    public void onKeyInput(InputEvent.Key event) {
        // consumeClick takes one queued press at a time, so each key event handles at most one
        // press.
        if (RcgLibKeyMappings.PLACE_ITEM_KEY.consumeClick()){
            var player = Minecraft.getInstance().player;
            if (player == null){
                return;
            }
            var itemStack = player.getMainHandItem();
            if (itemStack.isEmpty()){
                return;
            }
            // A block-only pick without fluids, at the player's block interaction range. A miss
            // places nothing.
            var clickResult = (BlockHitResult) player.pick(player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE), 0.0F, false);
            if (clickResult.getType() == HitResult.Type.MISS){
                return;
            }
            // The server request goes out before the local placement is tried, so the server gets
            // it whatever the local result.
            NetWorkUtils.sendToServer(new PacketPlaceItemBlock(clickResult, 0));
            var context = new UseOnContext(player, InteractionHand.MAIN_HAND, clickResult);
            // The item block goes where a BlockPlaceContext says, on the clicked face.
            var placePos = new BlockPlaceContext(context).getClickedPos();
            InteractionResult result = ItemBlock.useOn(RcgLibBlocks.ITEM_BLOCK.get(), context);
            if (result.consumesAction()){
                // The stack is read again after useOn, so it is whatever useOn left in the hand.
                NetWorkUtils.sendToServer(new PacketPlaceItem(placePos, player.getMainHandItem()));
                var entity = player.level().getBlockEntity(placePos);
                // The hand is cleared only if the local world now has an ItemBlockEntity at the
                // place position.
                if (entity instanceof ItemBlockEntity){
                    // Players in creative keep the item.
                    if (!player.getAbilities().instabuild){
                        player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                    }
                }
            }
        }
    }
}
