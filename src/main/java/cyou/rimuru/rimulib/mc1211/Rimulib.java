/*
 * rimulib's own facts for the NeoForge part: its log, made once with this class, and the version
 * the build wrote into rimulib.properties.
 */
package cyou.rimuru.rimulib.mc1211;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** rimulib's own log and version. */
public final class Rimulib {

    private Rimulib() {}

    private static final ModLog LOG = new ModLog("rimulib.log", "rimulib");

    /** rimulib's own log, {@code logs/rimulib/rimulib.log}. */
    public static ModLog log() {
        return LOG;
    }

    /** The mod version the build gave rimulib. */
    public static String version() {
        Properties build = new Properties();
        try (InputStream in = Rimulib.class.getResourceAsStream("rimulib.properties")) {
            build.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return build.getProperty("version");
    }
}
