// Stand-in for Forge: makes channels.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    /**
     * Ignores the version and both checks, which Forge applies at login.
     */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> client, Predicate<String> server) {
        return new SimpleChannel(name);
    }

    public static Predicate<String> acceptMissingOr(String version) { return v -> v == null || v.equals(version); }
}
