// Stand-in for Minecraft's net.minecraft.util.RandomSource: not the real interface.
package net.minecraft.util;

import java.util.Random;

@FunctionalInterface
public interface RandomSource {
    float nextFloat();

    static RandomSource create() {
        return new Random()::nextFloat;
    }
}
