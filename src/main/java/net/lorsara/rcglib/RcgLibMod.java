/*
 * Mod entry point: the loader calls the constructor with the mod event bus, which receives the
 * data component, block and block entity registers in that order. On a physical client only, it
 * also gets a client setup listener and the client event hooks. A static subscriber registers two
 * client-to-server payloads, each with its codec and handler.
 */
package net.lorsara.rcglib;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.HandlerThread;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lorsara.rcglib.event.client.ClientEvent;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;
import net.lorsara.rcglib.init.RcgLibBlocks;
import net.lorsara.rcglib.init.RcgLibDataComponents;
import net.lorsara.rcglib.network.to_server.PacketPlaceItem;
import net.lorsara.rcglib.network.to_server.PacketPlaceItemBlock;

import org.slf4j.Logger;

@EventBusSubscriber
@Mod(RcgLibMod.MODID)
public class RcgLibMod {
    public static final String MODID = "rcg_lib";
    public static final Logger logger = LogUtils.getLogger();

    public RcgLibMod(IEventBus modEventBus, ModContainer modContainer) {
        RcgLibDataComponents.REGISTER.register(modEventBus);
        RcgLibBlocks.REGISTER.register(modEventBus);
        RcgLibBlockEntityTypes.REGISTER.register(modEventBus);

        // Only a physical client adds these listeners, because clientSetup is marked client-only
        // and a dedicated server would be referencing a method stripped from its copy of the
        // class.
        if (FMLEnvironment.dist.isClient()) {
            modEventBus.addListener(this::clientSetup);
            ClientEvent.init(modEventBus, modContainer);
        }
    }

    /**
     * Builds ids in this mod's namespace; for example, rl("tools/screwdrivers") gives
     * rcg_lib:tools/screwdrivers.
     */
    public static ResourceLocation rl(String name) {
        return ResourceLocation.fromNamespaceAndPath(MODID, name);
    }

    @OnlyIn(Dist.CLIENT)
    public void clientSetup(FMLClientSetupEvent event) {
        ClientEvent.preInitClient();
    }

    @SubscribeEvent
    public static void registerPayload(RegisterPayloadHandlersEvent event) {
        // Both handlers run on the network thread rather than the main game thread, so any handler
        // that changes the level must pass that work to the main thread itself.
        final PayloadRegistrar registrar = event.registrar(MODID).executesOn(HandlerThread.NETWORK);
        registrar.playToServer(
                PacketPlaceItemBlock.TYPE, PacketPlaceItemBlock.STREAM_CODEC,
                (payload, ctx) -> PacketPlaceItemBlock.handle(payload, ctx)
        );
        registrar.playToServer(
                PacketPlaceItem.TYPE, PacketPlaceItem.STREAM_CODEC,
                (payload, ctx) -> PacketPlaceItem.handle(payload, ctx)
        );
    }
}
