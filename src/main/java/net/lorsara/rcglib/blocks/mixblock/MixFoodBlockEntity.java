/*
 * Holds up to MAX_ITEMS foods, one item of each stack, in the order they were added, and exposes
 * them through items. Callers add a food with addItem and then call updateBlock, which marks the
 * entity changed and sends the block update. The update tag and packet carry the same "Items" list
 * that saveAdditional writes. loadAdditional replaces the list from that tag on load and on the
 * client.
 */
package net.lorsara.rcglib.blocks.mixblock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;
import net.lorsara.rcglib.init.RcgLibBlockEntityTypes;

public class MixFoodBlockEntity extends BlockEntity {
    /**
     * MixFoodBlockRenderer has layouts for one to four items.
     */
    public static final int MAX_ITEMS = 4;
    /**
     * Insertion order is the slot order that items reports and that saveAdditional writes.
     */
    private final List<ItemStack> stacks = new ArrayList<>();
    /**
     * One slot for each item held.
     */
    public final IItemHandler items = new IItemHandler() {
        @Override
        public int getSlots() {
            // The slot count follows the list, so an empty block reports zero slots.
            return stacks.size();
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            // Slots index the list directly; an index outside 0 to size-1 throws from List.get.
            return stacks.get(slot);
        }
    };

    public MixFoodBlockEntity(BlockPos pos, BlockState state) {
        super(RcgLibBlockEntityTypes.MIX_BLOCK_ENTITY.get(), pos, state);
    }

    /**
     * Keeps one of the stack, or answers false when the block is full.
     */
    public boolean addItem(ItemStack stack) {
        // Checking before adding caps the list at four; with four stored, a fifth call returns
        // false and stores nothing.
        if (stacks.size() >= MAX_ITEMS) {
            return false;
        }
        // Only a one-item copy is kept, so a caller's stack of 3 still holds 3 here; ArrayList.add
        // always returns true.
        return stacks.add(stack.copyWithCount(1));
    }

    /**
     * Marks the entity changed and sends the block update, so that clients redraw it.
     */
    public void updateBlock() {
        // addItem does not call this, so callers must call it after adding, or the change is
        // neither saved nor sent.
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        stacks.forEach(stack -> list.add(stack.saveOptional(registries)));
        tag.put("Items", list);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Clearing first makes a client update replace the foods the client already had, not
        // append to them.
        stacks.clear();
        // Only compound entries are read, and empty stacks are dropped, so slots stay contiguous.
        for (Tag item : tag.getList("Items", Tag.TAG_COMPOUND)) {
            ItemStack stack = ItemStack.parseOptional(registries, (CompoundTag) item);
            if (!stack.isEmpty()) {
                stacks.add(stack);
            }
        }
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
