/*
 * Client-only setup: init hooks key-mapping registration onto the mod bus's client setup and puts
 * the key-input handler on the game event bus, while preInitClient binds a renderer to each of the
 * two block entity types. preInitClient resolves the deferred type suppliers, so it must run after
 * those types are registered.
 */
package net.lorsara.rcglib.event.client;

import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.NeoForge;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockRenderer;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockRenderer;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;
import net.lorsara.rcglib.init.RcgLibKeyMappings;

@OnlyIn(Dist.CLIENT)
public class ClientEvent {


    private ClientEvent() {
    }

    public static void init(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(RcgLibKeyMappings::onClientSetup);
        // An instance is registered because the handler's @SubscribeEvent method is not static.
        NeoForge.EVENT_BUS.register(new RcgLibInputEvent());
    }

    public static void preInitClient() {
        BlockEntityRenderers.register(RcgLibBlockEntityTypes.ITEM_BLOCK_ENTITY.get(), ItemBlockRenderer::new);
        BlockEntityRenderers.register(RcgLibBlockEntityTypes.MIX_BLOCK_ENTITY.get(), MixFoodBlockRenderer::new);
    }

}
