// Stand-in for NeoForge: the game folder, the working folder unless loadAbsolutePaths names one.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private Path path = Path.of("").toAbsolutePath();

    public static void loadAbsolutePaths(Path gameDir) { GAMEDIR.path = gameDir.toAbsolutePath(); }

    public Path get() { return path; }
}
