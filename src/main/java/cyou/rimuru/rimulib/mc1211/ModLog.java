/*
 * Writes one mod's log lines to its own file under the game's logs folder. The constructor adds
 * the log to ALL and starts LogServer. Each level method formats its message with slf4j's
 * MessageFormatter and passes it to the synchronized write(). On its first call, write() moves
 * older files into previous/ and opens a fresh UTF-8 file; every line after that is appended and
 * flushed. If opening or writing fails, that line and all later ones go to the console.
 */
package cyou.rimuru.rimulib.mc1211;

import cyou.rimuru.rimulib.mc1211.platform.Platform;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MessageFormatter;

/**
 * A mod's own log file in the game's {@code logs/rimulib/} folder.
 *
 * <p>The file is opened lazily, on the first line written. Before that, the
 * previous run's file is moved to {@code logs/rimulib/previous/}. If the file
 * cannot be opened or written, lines go to the console instead.
 */
public final class ModLog {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    /** Every log created this run. */
    private static final List<ModLog> ALL = new CopyOnWriteArrayList<>();

    private final String file;          // this mod's own log file name
    final String tag;                   // prefix for console output
    /**
     * Guarded by the instance lock, since it is only touched inside the synchronized write().
     */
    private BufferedWriter out;         // the open file, or null if not open or failed
    /**
     * Volatile because opened() reads it without holding the lock.
     */
    private volatile boolean opened;    // set after the first open attempt, whether it worked or not

    /** Registers this log and makes sure the log server is running. */
    ModLog(String file, String tag) {
        this.file = file;
        this.tag = tag;
        // ALL is copy-on-write, so all() can be iterated while new logs are still being created.
        ALL.add(this);
        LogServer.start();
    }

    /** Every log created this run. */
    static List<ModLog> all() {
        return ALL;
    }

    /** The rimulib log folder: {@code logs/rimulib/}. */
    static Path folder() {
        return Platform.get().gameDir().resolve("logs").resolve("rimulib");
    }

    public void info(String message, Object... args) {
        write("INFO", message, args);
    }

    public void warn(String message, Object... args) {
        write("WARN", message, args);
    }

    public void error(String message, Object... args) {
        write("ERROR", message, args);
    }

    public void debug(String message, Object... args) {
        write("DEBUG", message, args);
    }

    /**
     * Writes one line. The first call moves old files aside and opens the file;
     * a failed open or write falls back to the console.
     *
     * @param level the level word
     * @param message the slf4j format
     * @param args the format arguments; a trailing Throwable renders as a stack trace
     */
    private synchronized void write(String level, String message, Object[] args) {
        // Each {} is replaced by the next argument, and a trailing Throwable with no placeholder
        // of its own becomes the tuple's throwable; for example, ("failed {}", "x", ex) gives
        // "failed x" with ex attached.
        FormattingTuple tuple = MessageFormatter.arrayFormat(message, args);
        // Builds a line such as "[12:00:00] [Server thread/INFO] message", with time of day,
        // thread name and level.
        StringBuilder line = new StringBuilder()
                .append('[').append(LocalTime.now().format(TIME)).append("] [")
                .append(Thread.currentThread().getName()).append('/').append(level).append("] ")
                .append(tuple.getMessage());
        Throwable thrown = tuple.getThrowable();
        if (thrown != null) {
            StringWriter trace = new StringWriter();
            thrown.printStackTrace(new PrintWriter(trace));
            // The stack trace goes on the following lines; trailing whitespace is stripped so that
            // newLine() ends the entry with exactly one line break.
            line.append(System.lineSeparator()).append(trace.toString().stripTrailing());
        }
        if (!opened) {
            try {
                // Creates logs/rimulib/previous/ and its parents before either file is moved into
                // it.
                Files.createDirectories(previous().getParent());
                keep(Platform.get().gameDir().resolve(file)); // a file of that name in the game folder is moved aside too
                // Both moves target the same path in previous/ with REPLACE_EXISTING, so if both
                // files exist, the one in the rimulib folder replaces the one moved from the game
                // folder.
                keep(path());
                out = Files.newBufferedWriter(path(), StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) { // fall back to the console
                out = null;
                System.err.println("[" + tag + "] could not open " + file + ": " + e);
            }
            // Set even after a failure, so the open is never retried and every later line goes to
            // the console.
            opened = true; // one shot either way
        }
        if (out != null) {
            try {
                out.write(line.toString());
                out.newLine();
                // Flushed after every line so the file stays current if the process stops
                // abruptly.
                out.flush();
                return;
            } catch (IOException e) {
                try {
                    out.close(); // releases the file handle even when the final flush fails
                } catch (IOException ignored) {
                    // the handle is released either way
                }
                // Once out is null it stays null, because opened is already true; the console
                // takes every later line.
                out = null; // the disk refused a line - from here the console keeps up
            }
        }
        System.out.println("[" + tag + "] " + line);
    }

    /** The file this mod logs to, bare name only (the folder is {@link #folder()}). */
    public String file() {
        return file;
    }

    /** The file's full path inside the rimulib folder. */
    public Path path() {
        return folder().resolve(file);
    }

    /** Where the last run's file waits: {@code logs/rimulib/previous/}, same name. */
    Path previous() {
        return folder().resolve("previous").resolve(file);
    }

    /** True once opening the file has been attempted, whether or not it worked. */
    boolean opened() {
        return opened;
    }

    /**
     * Only regular files are moved; a missing path does nothing.
     */
    private void keep(Path from) throws IOException { // moves an existing file to previous/
        if (Files.isRegularFile(from)) {
            Files.move(from, previous(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
