package net.lorsara.rcglib.blocks;

import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BlockStateProperties {
    /**
     * The count of a pile block, from 1 to 4.
     */
    public static final IntegerProperty PILE_4 = IntegerProperty.create("pile", 1, 4);
}
