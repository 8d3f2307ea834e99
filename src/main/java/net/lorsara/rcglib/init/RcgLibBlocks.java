package net.lorsara.rcglib.init;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lorsara.rcglib.blocks.itemblock.ItemBlock;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlock;

public class RcgLibBlocks {
    /**
     * Every block registered here gets the "rcg_lib" namespace.
     */
    public static final DeferredRegister<Block> REGISTER = DeferredRegister.create(BuiltInRegistries.BLOCK, "rcg_lib");

    /**
     * Holds the item that the place-item key puts down.
     */
    public static final DeferredHolder<Block, ItemBlock> ITEM_BLOCK = REGISTER.register("item_block", () -> new ItemBlock(Block.Properties.of().noOcclusion()));

    /**
     * Holds up to four foods mixed from pile blocks.
     */
    public static final DeferredHolder<Block, MixFoodBlock> MIX_BLOCK = REGISTER.register("mix_block", () -> new MixFoodBlock(Block.Properties.of().noOcclusion()));
}
