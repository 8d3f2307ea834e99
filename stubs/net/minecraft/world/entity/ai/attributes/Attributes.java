// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attributes: not the real class.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = Holder.direct(new Attribute("attribute.name.player.block_interaction_range", 4.5));
}
