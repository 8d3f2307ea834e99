/*
 * Registers two block entity types in the rcg_lib namespace through a deferred register, each
 * bound to one block. The builder lambdas resolve RcgLibBlocks suppliers, so they only run once
 * REGISTER is attached to the mod bus and the blocks are registered. Reading MIX_BLOCK_ENTITY or
 * ITEM_BLOCK_ENTITY before then fails.
 */
package net.lorsara.rcglib.init;

import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lorsara.rcglib.blocks.itemblock.ItemBlockEntity;
import net.lorsara.rcglib.blocks.mixblock.MixFoodBlockEntity;

public class RcgLibBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER = DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "rcg_lib");

    public static final Supplier<BlockEntityType<MixFoodBlockEntity>> MIX_BLOCK_ENTITY = REGISTER.register(
            "mix_block_entity",
            () -> BlockEntityType.Builder.of(MixFoodBlockEntity::new, RcgLibBlocks.MIX_BLOCK.get()).build(null));

    public static final Supplier<BlockEntityType<ItemBlockEntity>> ITEM_BLOCK_ENTITY = REGISTER.register(
            "item_block_entity",
            () -> BlockEntityType.Builder.of(ItemBlockEntity::new, RcgLibBlocks.ITEM_BLOCK.get()).build(null));
}
