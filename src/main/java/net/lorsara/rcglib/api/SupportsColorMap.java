/*
 * Implementors supply a packed color and an int RGB array of 0 to 255 channels, and the defaults
 * turn each channel into a float (255 gives 1.0F) and replace the alpha byte of the packed value.
 */
package net.lorsara.rcglib.api;

import net.minecraft.util.FastColor;

public interface SupportsColorMap {
    default float getColor(int index) {
        return getRgbCode()[index] / 255.0F;
    }

    default int getPackedColor(int alpha) {
        return FastColor.ARGB32.color(alpha, getPackedColor());
    }

    int getPackedColor();

    int[] getRgbCode();

    default float[] getRgbCodeFloat(){
        return new float[]{getColor(0), getColor(1), getColor(2)};
    }

    void setColorFromAtlas(int[] rgb);
}
