/*
 * Builds the shared test fixture in a static initializer, which the JVM runs once, on the first
 * use of the class. The initializer loads RcgLibMod and then registers a stone block, an apple,
 * three BreadBlock piles and one item of each food kind under the "test" namespace. The other
 * tests use serverPlayer to begin from a fresh world with a chosen stack in hand, and pile to
 * build a BreadBlock state with a given count. All fields are static finals, so every test sees
 * the same registered objects.
 */
package net.lorsara.rcglib;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.StandInLoader;
import net.lorsara.rcglib.blocks.BreadBlock;
import net.lorsara.rcglib.items.BreadItem;
import net.lorsara.rcglib.items.FoodWeaponItem;
import net.lorsara.rcglib.items.RepeatEatItem;

/**
 * Loads the mod once on the stand-in loader, then registers what a dependent mod would: a plain
 * block, pile blocks and the three kinds of food item.
 */
public final class TestMod {
    /**
     * All three food items return this same instance from perfectComponent.
     */
    public static final DataComponentType<Boolean> PERFECT = DataComponentType.<Boolean>builder().build();
    public static final SoundEvent PLACE_SOUND = new SoundEvent(ResourceLocation.fromNamespaceAndPath("test", "place"));
    /**
     * Shared by all four food items: APPLE, BREAD, CAKE and BAGUETTE.
     */
    public static final FoodProperties FOOD = new FoodProperties(4, 2.0F, false, List.of());
    public static final Block STONE;
    public static final Item APPLE;
    public static final BreadBlock BREAD_PILE;
    public static final BreadBlock CAKE_PILE;
    public static final BreadBlock BAGUETTE_PILE;
    public static final BreadItem BREAD;
    public static final RepeatEatItem CAKE;
    public static final FoodWeaponItem BAGUETTE;

    static {
        // The mod is loaded before anything is registered here. Any failure becomes an
        // IllegalStateException, which fails class initialisation, so every test that touches
        // TestMod then fails.
        try {
            StandInLoader.load(RcgLibMod.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        STONE = register(BuiltInRegistries.BLOCK, "stone", new Block(Block.Properties.of()));
        APPLE = register(BuiltInRegistries.ITEM, "apple", new Item(new Item.Properties().food(FOOD)));
        BREAD_PILE = register(BuiltInRegistries.BLOCK, "bread_pile", new BreadBlock(Block.Properties.of(), PLACE_SOUND));
        // Only BREAD_PILE gets PLACE_SOUND; the cake and baguette piles get a null sound.
        CAKE_PILE = register(BuiltInRegistries.BLOCK, "cake_pile", new BreadBlock(Block.Properties.of(), null));
        BAGUETTE_PILE = register(BuiltInRegistries.BLOCK, "baguette_pile", new BreadBlock(Block.Properties.of(), null));
        // Each food item is an anonymous subclass that overrides perfectComponent to return
        // PERFECT.
        BREAD = register(BuiltInRegistries.ITEM, "bread", new BreadItem(BREAD_PILE, new Item.Properties().food(FOOD)) {
            @Override
            public DataComponentType<Boolean> perfectComponent() {
                return PERFECT;
            }
        });
        CAKE = register(BuiltInRegistries.ITEM, "cake", new RepeatEatItem(CAKE_PILE, 2, Rarity.RARE, FOOD) {
            @Override
            public DataComponentType<Boolean> perfectComponent() {
                return PERFECT;
            }
        });
        // The 5 is the limit UtilsTest reaches: eating 4 and then 4 more stops at 5, and the stack
        // breaks.
        BAGUETTE = register(BuiltInRegistries.ITEM, "baguette", new FoodWeaponItem(BAGUETTE_PILE, 5, Rarity.EPIC, FOOD) {
            @Override
            public DataComponentType<Boolean> perfectComponent() {
                return PERFECT;
            }
        });
    }

    private TestMod() {
    }

    /**
     * Does nothing itself: the first use of this class loads the mod.
     */
    public static void load() {
    }

    /**
     * The generic T keeps the concrete type, so fields such as BREAD get a BreadItem back without
     * a cast.
     */
    private static <V, T extends V> T register(Registry<V> registry, String name, T value) {
        return Registry.register(registry, ResourceLocation.fromNamespaceAndPath("test", name), value);
    }

    /**
     * A fresh world; the server player stands at the origin looking south, holding the stack.
     */
    public static Player serverPlayer(ItemStack held) {
        StandInLoader.joinWorld();
        StandInLoader.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, held);
        // Returns the same object as StandInLoader.serverPlayer, so callers can use either.
        return StandInLoader.serverPlayer;
    }

    public static BlockState pile(Block block, int count) {
        // PILE_4 is the pile-count property, and count must be one of its allowed values, or
        // setValue throws.
        return block.defaultBlockState().setValue(BreadBlock.PILE_4, count);
    }
}
