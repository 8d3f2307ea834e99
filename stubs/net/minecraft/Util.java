// Stand-in for Minecraft's net.minecraft.Util: not the real class.
package net.minecraft;

import java.util.stream.IntStream;

import com.mojang.serialization.DataResult;

public class Util {
    /**
     * Longer input gives no partial result here, unlike Minecraft, which keeps the first size
     * ints.
     */
    public static DataResult<int[]> fixedSize(IntStream stream, int size) {
        int[] values = stream.toArray();
        if (values.length != size) {
            return DataResult.error(() -> "Input is not a list of " + size + " ints");
        }
        return DataResult.success(values);
    }
}
