/*
 * The loader's facts that rimulib's NeoForge code needs, read from NeoForge's FML.
 */
package cyou.rimuru.rimulib.mc1211.platform;

import java.nio.file.Path;

import net.neoforged.fml.loading.FMLPaths;

/** The running loader, as rimulib sees it. */
public final class Platform {
    private static final Platform NEOFORGE = new Platform();

    private Platform() {}

    /** The platform rimulib runs on. */
    public static Platform get() {
        return NEOFORGE;
    }

    /** The game folder. */
    public Path gameDir() {
        return FMLPaths.GAMEDIR.get();
    }
}
