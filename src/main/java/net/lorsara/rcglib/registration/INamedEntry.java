/*
 * Gives registry entries an id and, by default, names them by its path.
 */
package net.lorsara.rcglib.registration;

import net.minecraft.resources.ResourceLocation;

public interface INamedEntry {
    default String getName() {
        return getId().getPath();
    }

    ResourceLocation getId();
}
