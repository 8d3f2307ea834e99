/*
 * One test loads the mod through TestMod and then checks each thing its startup should have set
 * up. It looks at the global registries for the two data components, both blocks and their block
 * entity types, and at a freshly built renderer map for those types. It then checks the client
 * options for the place-item key and PayloadRegistrar for the two server-bound payloads.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockRenderer;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlock;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockRenderer;
import net.lorsara.rcglib.init.RcgLibKeyMappings;

class StartTest {
    @Test
    void startRegistersComponentsBlocksRenderersKeyAndPayloads() {
        TestMod.load();
        assertTrue(BuiltInRegistries.DATA_COMPONENT_TYPE.keySet().containsAll(List.of(RcgLibMod.rl("max_eat"), RcgLibMod.rl("eat"))));
        assertInstanceOf(ItemBlock.class, BuiltInRegistries.BLOCK.get(RcgLibMod.rl("item_block")));
        assertInstanceOf(MixFoodBlock.class, BuiltInRegistries.BLOCK.get(RcgLibMod.rl("mix_block")));
        BlockEntityType<?> itemBlockEntity = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(RcgLibMod.rl("item_block_entity"));
        BlockEntityType<?> mixBlockEntity = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(RcgLibMod.rl("mix_block_entity"));
        // The map is built from the registered providers; looking up each type checks that it is
        // paired with its own renderer class.
        Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(new ItemRenderer()));
        assertInstanceOf(ItemBlockRenderer.class, renderers.get(itemBlockEntity));
        assertInstanceOf(MixFoodBlockRenderer.class, renderers.get(mixBlockEntity));
        // KeyMapping.click walks this options list, so a mapping missing from it would never see a
        // V press in the other tests.
        assertTrue(List.of(Minecraft.getInstance().options.keyMappings).contains(RcgLibKeyMappings.PLACE_ITEM_KEY));
        // getKey gives the raw key code, which is compared with the char 'V' widened to an int.
        assertEquals('V', RcgLibKeyMappings.PLACE_ITEM_KEY.getKey());
        // The mapping's name is a translation key, and it must resolve to this English text.
        assertEquals("Place held item", net.minecraft.network.chat.Component.translatable(RcgLibKeyMappings.PLACE_ITEM_KEY.getName()).getString());
        // Comparing as lists makes the assertion depend on the key set's order: place_item_block
        // first, then place_item.
        assertEquals(List.of(RcgLibMod.rl("place_item_block"), RcgLibMod.rl("place_item")), List.copyOf(PayloadRegistrar.SERVERBOUND_CODECS.keySet()));
    }
}
