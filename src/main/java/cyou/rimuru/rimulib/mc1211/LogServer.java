/*
 * Serves the mod logs over HTTP on the loopback address only, so a running game's logs can be read
 * in a browser. start() binds once: the port comes from the rimulib.logPort system property, or is
 * any free port when that is unset, and the address is printed to the console. "/" lists every
 * ModLog, "/<file>" serves a log's file and "/previous/<file>" the last run's; any other path, or a
 * file not written yet, answers 404. A port that cannot be bound is reported and the game goes on.
 */
package cyou.rimuru.rimulib.mc1211;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

/** The log pages, on the loopback address. */
final class LogServer {
    /** The system property that names the port; unset means any free port. */
    static final String PORT = "rimulib.logPort";
    /** Set by the first start(), so later calls do nothing. */
    private static final AtomicBoolean STARTED = new AtomicBoolean();

    private LogServer() {}

    /** Starts the server on the first call. */
    static void start() {
        if (!STARTED.compareAndSet(false, true)) {
            return;
        }
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger(PORT, 0)), 0);
            server.createContext("/", LogServer::answer);
            server.start();
            InetSocketAddress at = server.getAddress();
            System.out.println("[rimulib] logs at http://" + at.getHostString() + ":" + at.getPort() + "/");
        } catch (IOException e) { // the game goes on without the pages
            System.err.println("[rimulib] log server not started: " + e);
        }
    }

    /** Answers one request: the list, a log's file, or 404. */
    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals("/")) {
            StringBuilder list = new StringBuilder();
            for (ModLog log : ModLog.all()) {
                list.append(log.tag).append('\t').append(log.file()).append('\t')
                        .append(log.opened() ? "opened" : "not opened").append('\n');
            }
            body = list.toString().getBytes(StandardCharsets.UTF_8);
        } else {
            // Only the files of registered logs are served, so no other path can be reached.
            boolean previous = path.startsWith("/previous/");
            String name = path.substring(previous ? "/previous/".length() : 1);
            for (ModLog log : ModLog.all()) {
                Path file = previous ? log.previous() : log.path();
                if (log.file().equals(name) && Files.isRegularFile(file)) {
                    body = Files.readAllBytes(file);
                }
            }
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }
}
