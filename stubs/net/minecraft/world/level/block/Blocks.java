// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    /**
     * A plain Block, where the game uses AirBlock.
     */
    public static final Block AIR = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace("air"), new Block(Block.Properties.of().noOcclusion()));
}
