/*
 * Item tag keys in this mod's namespace; screwdrivers is built from the id
 * rcg_lib:tools/screwdrivers.
 */
package net.lorsara.rcglib.api;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.lorsara.rcglib.RcgLibMod;
import net.lorsara.rcglib.api.utils.TagUtils;

public class RcgTags {
    public static final TagKey<Item> screwdrivers = TagUtils.createItemWrapper(RcgLibMod.rl("tools/screwdrivers"));
}
