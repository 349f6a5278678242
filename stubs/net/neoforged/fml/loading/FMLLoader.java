// Stand-in for NeoForge: the game version, from the fml.mcVersion system property (default 1.21.1).
package net.neoforged.fml.loading;

public final class FMLLoader {
    public record VersionInfo(String mcVersion) {}

    public static VersionInfo versionInfo() { return new VersionInfo(System.getProperty("fml.mcVersion", "1.21.1")); }
}
