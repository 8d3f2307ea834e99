/*
 * Unit checks for the library's small helpers, one helper per test. They cover SaveListUtil's
 * two-value cache, ItemStackUtil's eat counter, the deferred registers for sounds and creative
 * tabs, IntrinsicTagBuilder, and the defaults of RcgTags, WidgetSpritesUtil and SupportsColorMap.
 * Tests that need registered items call TestMod first, which loads the mod once per JVM. The
 * register test builds its own mod event bus and posts RegisterEvent by hand, so its holders are
 * checked both before and after registration.
 */
package net.lorsara.rcglib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagBuilder;
import net.minecraft.tags.TagEntry;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.lorsara.rcglib.api.RcgTags;
import net.lorsara.rcglib.api.SupportsColorMap;
import net.lorsara.rcglib.registration.DoubleWrappedRegistryObject;
import net.lorsara.rcglib.registration.impl.CreativeModeTabDeferredRegister;
import net.lorsara.rcglib.registration.impl.DeferredCreativeModeTab;
import net.lorsara.rcglib.registration.impl.DeferredSoundEvent;
import net.lorsara.rcglib.registration.impl.SoundEventDeferredRegister;
import net.lorsara.rcglib.init.RcgLibDataComponents;
import net.lorsara.rcglib.tags.IntrinsicTagBuilder;
import net.lorsara.rcglib.utils.ItemStackUtil;
import net.lorsara.rcglib.utils.SaveListUtil;
import net.lorsara.rcglib.utils.WidgetSpritesUtil;

class UtilsTest {
    @Test
    void cachesCallTheirSupplierOnceUntilInvalidated() {
        AtomicInteger calls = new AtomicInteger();
        // The first supplier returns how many times it has run, so each value read shows whether
        // the cache called it again.
        SaveListUtil.TwoCache<Integer, String> cache = new SaveListUtil.TwoCache<>(calls::incrementAndGet, () -> "b");
        assertEquals(1, cache.getValue1());
        assertEquals(1, cache.getValue1());
        // Invalidating the second value leaves the first one cached, so it still reads 1. Only
        // invalidate1 makes the next read call the supplier again, which gives 2.
        cache.invalidate2();
        assertEquals(1, cache.getValue1());
        cache.invalidate1();
        assertEquals(2, cache.getValue1());
    }

    @Test
    void hurtAndBreakBreaksAtMaxEatOnTheServerOnly() {
        ItemStack baguette = new ItemStack(TestMod.BAGUETTE);
        // serverPlayer(baguette) resets the world and hands the baguette to the server player. A
        // first hurt of 4 stays under the limit, so eat reads 4.
        ItemStackUtil.hurtAndBreak(baguette, 4, TestMod.serverPlayer(baguette), EquipmentSlot.MAINHAND);
        assertEquals(4, ItemStackUtil.getEat(baguette));
        // Another 4 would make 8, but eat stops at 5 and the count drops to 0, which is the break.
        ItemStackUtil.hurtAndBreak(baguette, 4, StandInLoader.serverPlayer, EquipmentSlot.MAINHAND);
        assertEquals(5, baguette.get(RcgLibDataComponents.EAT));
        assertEquals(0, baguette.getCount());

        ItemStack onClient = new ItemStack(TestMod.BAGUETTE);
        // Against the client player nothing changes: eat stays 0 and the count stays 1.
        ItemStackUtil.hurtAndBreak(onClient, 5, Minecraft.getInstance().player, EquipmentSlot.MAINHAND);
        assertEquals(0, ItemStackUtil.getEat(onClient));
        assertEquals(1, onClient.getCount());
    }

    @Test
    void registersHandOutTheirOwnHoldersThatResolveOnceRegistered() {
        TestMod.load();
        SoundEventDeferredRegister sounds = new SoundEventDeferredRegister("test");
        CreativeModeTabDeferredRegister tabs = new CreativeModeTabDeferredRegister("test");
        SoundEvent boom = new SoundEvent(ResourceLocation.fromNamespaceAndPath("test", "boom"));
        Supplier<CreativeModeTab> tabSupplier = () -> new CreativeModeTab(Component.translatable("itemGroup.test"));
        DeferredSoundEvent<SoundEvent> sound = sounds.register("boom", () -> boom);
        DeferredCreativeModeTab<CreativeModeTab> tab = tabs.register("boom", tabSupplier);
        // The holder has nothing to return until its register is on a bus and the event has been
        // posted, so get throws.
        assertThrows(NullPointerException.class, sound::get);

        // markerType(IModBusEvent.class) builds a bus that accepts only mod-bus events, and
        // RegisterEvent is one of them.
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        sounds.register(modBus);
        tabs.register(modBus);
        // One RegisterEvent is posted by hand for each registry the two registers fill.
        modBus.post(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT));
        modBus.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        // The sound holder returns the very instance its supplier made. For the tab only the type
        // is checked, because tabSupplier builds a new tab on every call.
        assertSame(boom, sound.get());
        assertInstanceOf(CreativeModeTab.class, tab.get());
        // Wrapping both holders, getName gives their shared path "boom".
        assertEquals("boom", new DoubleWrappedRegistryObject<>(sound, tab).getName());
    }

    @Test
    void intrinsicTagBuilderWritesRequiredOptionalAndRemovedEntries() {
        TestMod.load();
        TagBuilder vanilla = TagBuilder.create();
        // The key function turns each block into its registry key, which the builder writes as an
        // id. add takes either a block or a supplier, addOptional writes an optional entry, and
        // remove goes to the builder's remove list.
        new IntrinsicTagBuilder<Block>(block -> ResourceKey.create(Registries.BLOCK, BuiltInRegistries.BLOCK.getKey(block)), vanilla, "test")
                .add(TestMod.STONE).add(() -> TestMod.BREAD_PILE).addOptional(TestMod.CAKE_PILE).remove(TestMod.BAGUETTE_PILE);
        // Entries keep call order: stone, bread_pile, then the optional cake_pile.
        assertEquals(List.of(TagEntry.element(id("stone")), TagEntry.element(id("bread_pile")), TagEntry.optionalElement(id("cake_pile"))), vanilla.build());
        // baguette_pile appears only among the remove entries, not in build().
        assertEquals(List.of(TagEntry.element(id("baguette_pile"))), vanilla.getRemoveEntries().toList());
    }

    @Test
    void tagsSpritesAndColorMapDefaults() {
        // The screwdriver tag is in the rcg_lib namespace under tools/, whatever mod reads it.
        assertEquals(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("rcg_lib", "tools/screwdrivers")), RcgTags.screwdrivers);
        // The four sprite ids come out as on, off, on, off, all in the namespace that was passed
        // in.
        assertEquals(new WidgetSprites(id("on"), id("off"), id("on"), id("off")), WidgetSpritesUtil.create("test", "on", "off"));
        // Only the three abstract methods are given here; getRgbCodeFloat and getPackedColor(int)
        // are the defaults under test.
        SupportsColorMap color = new SupportsColorMap() {
            @Override
            public int getPackedColor() {
                return 0x12FF0033;
            }

            @Override
            public int[] getRgbCode() {
                return new int[]{255, 0, 51};
            }

            @Override
            public void setColorFromAtlas(int[] rgb) {
            }
        };
        // Each 0–255 channel is divided by 255: 255 gives 1.0, 0 gives 0.0, and 51 gives 0.2.
        assertArrayEquals(new float[]{1.0F, 0.0F, 0.2F}, color.getRgbCodeFloat());
        // Alpha 0x80 replaces the 0x12 top byte of 0x12FF0033 while the RGB bytes FF0033 stay,
        // which gives 0x80FF0033.
        assertEquals(0x80FF0033, color.getPackedColor(0x80));
    }

    /**
     * Ids in the same "test" namespace that TestMod registers under.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("test", path);
    }
}
