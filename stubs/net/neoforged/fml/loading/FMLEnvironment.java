// Stand-in for FML's net.neoforged.fml.loading.FMLEnvironment: not the real class. The stand-in loader
// sets the dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
