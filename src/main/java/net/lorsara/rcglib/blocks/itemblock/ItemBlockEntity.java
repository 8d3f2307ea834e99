/*
 * Stores the one ItemStack that an ItemBlock holds and keeps clients in step with it. setItem
 * replaces the stack, marks the entity changed and sends a block update. getUpdateTag and
 * getUpdatePacket then ship the same "Item" tag that saveAdditional writes. On the client,
 * loadAdditional rebuilds the stack from that tag, and the renderer reads it.
 */
package net.lorsara.rcglib.blocks.itemblock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;

public class ItemBlockEntity extends BlockEntity {
    /**
     * Starts empty, so a new block draws nothing until setItem is called.
     */
    private ItemStack item = ItemStack.EMPTY;

    public ItemBlockEntity(BlockPos pos, BlockState state) {
        super(RcgLibBlockEntityTypes.ITEM_BLOCK_ENTITY.get(), pos, state);
    }

    public ItemStack getItem() {
        return item;
    }

    /**
     * The block holds a single item, in slot 0. Clients get the block update to redraw it.
     */
    public void setItem(int slot, ItemStack stack) {
        item = stack;
        setChanged();
        // level is null until the entity sits in a world, so before that the change is only marked
        // and no update is sent.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // An empty stack is written as an empty compound, which reads back as empty.
        tag.put("Item", item.saveOptional(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // A missing "Item" entry reads as an empty compound, which parses to ItemStack.EMPTY.
        item = ItemStack.parseOptional(registries, tag.getCompound("Item"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
