// Stand-in for NeoForge: the running distribution, set by the start (final in the real loader).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
