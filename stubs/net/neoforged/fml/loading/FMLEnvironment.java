// Stand-in for NeoForge 1.21.1 (not the real loader): the running distribution, set by the start (final in the real loader).
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
