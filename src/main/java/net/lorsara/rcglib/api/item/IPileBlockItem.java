/*
 * Item-side contract that returns the block this item is tied to.
 */
package net.lorsara.rcglib.api.item;

import net.minecraft.world.level.block.Block;

public interface IPileBlockItem {
    Block asBlock();
}
