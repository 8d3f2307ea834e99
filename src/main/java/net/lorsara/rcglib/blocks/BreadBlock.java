package net.lorsara.rcglib.blocks;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;

/**
 * The pile block of a BreadItem.
 */
public class BreadBlock extends AbstractPileBlock {
    public BreadBlock(Properties properties, @Nullable SoundEvent placeSound) {
        super(properties, placeSound);
    }
}
