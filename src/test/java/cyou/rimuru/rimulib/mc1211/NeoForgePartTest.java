/*
 * Runs the NeoForge part as a dedicated server. Startup registers payload handlers, logs the
 * version and serves the log files over local HTTP. ModLog formats lines, keeps the last run's
 * file aside and falls back to the console when its file can't be written. The mixin gate lists no
 * mixins for the client package. host() must run first: it sets the dist, points FML's paths at a
 * temporary game folder and picks a free port, published through the LogServer.PORT property
 * before any mod is built.
 */
package cyou.rimuru.rimulib.mc1211;

import static org.junit.jupiter.api.Assertions.*;

import cyou.rimuru.rimulib.mc1211.api.NetApi;
import cyou.rimuru.rimulib.mc1211.client.MixinGate;
import cyou.rimuru.rimulib.mc1211.erase.ErasePayload;
import cyou.rimuru.rimulib.mc1211.net.RimuNet;
import cyou.rimuru.rimulib.mc1201.net.RimuPacket;
import io.netty.buffer.Unpooled;
import java.io.*;
import java.net.*;
import java.net.http.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.loading.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.launch.MixinBootstrap;

/** The NeoForge part on the server dist. */
class NeoForgePartTest {
    /**
     * Static, so JUnit makes one folder for the whole class and every test writes its logs into
     * it.
     */
    @TempDir
    static Path game;
    static int port;

    @BeforeAll
    static void host() throws IOException {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        FMLPaths.loadAbsolutePaths(game);
        // Binding port 0 makes the OS choose a free port; the socket is closed at once so the log
        // server can bind that port later.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(LogServer.PORT, Integer.toString(port));
    }

    /**
     * A new client for each request; the path is added after the local root, for example
     * "/rimulib.log".
     */
    static HttpResponse<String> get(String path) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build(),
                HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void startRegistersPayloadsAndLogsTheVersion() throws Exception {
        IEventBus modBus = BusBuilder.builder().build();
        new RimulibMod(modBus);
        RimuPacket<Integer> up = NetApi.packet(ResourceLocation.fromNamespaceAndPath("t", "up"), Integer.class,
                (n, buf) -> buf.writeInt(n), FriendlyByteBuf::readInt);
        NetApi.toServer(up);
        List<Object> received = new ArrayList<>();
        NetApi.receive(up, (n, context) -> received.add(List.of(n, context.player(), context.server())));
        RimuNet.clientHandler(ErasePayload.TYPE, received::add);
        // The packet, its receiver and the erase handler are all declared before this post, the
        // order the test relies on.
        modBus.post(new RegisterPayloadHandlersEvent());
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(new MinecraftServer()));

        ServerPlayer player = new ServerPlayer(new MinecraftServer(), new Level());
        // On this server dist, the assertion expects the ErasePayload to land in the client
        // handler registered for its type.
        NetApi.send(player, new ErasePayload());
        // The client's bytes are one int, 5, which up's codec reads back; the receiver records it
        // with the context's player and server.
        player.connection.handleCustomPayload(up.id(), new FriendlyByteBuf(Unpooled.buffer()).writeInt(5));
        // Order matters: the erase payload, handled first, comes before the decoded packet.
        assertEquals(List.of(new ErasePayload(), List.of(5, player, player.server)), received);
        assertFalse(NetApi.canSend(player, up));
        player.connection.connection.channels().add(up.id());
        assertTrue(NetApi.canSend(player, up));

        // The version line goes to rimulib.log in the mod log folder; the index lists each log as
        // tab-separated fields, a file is served by name, and an unknown name gives 404.
        assertTrue(Files.readString(ModLog.folder().resolve("rimulib.log")).contains("Rimulib 1.0.0 on neoforge"));
        assertTrue(get("/").body().contains("rimulib\trimulib.log\topened\n"));
        assertTrue(get("/rimulib.log").body().contains("on neoforge"));
        assertEquals(404, get("/other.log").statusCode());
    }

    @Test
    void logFormatsMovesTheLastRunAsideAndFallsBackToTheConsole() throws Exception {
        // A second ModLog on the same file starts a new run, moving the first run's file to
        // previous() before it writes.
        new ModLog("t.log", "t").info("first");
        ModLog second = new ModLog("t.log", "t");
        // The two {} take 1 and 2, and the trailing exception is printed on the next line with its
        // type and message.
        second.warn("{} of {}", 1, 2, new IllegalStateException("boom"));
        assertTrue(Files.readString(second.previous()).contains("[main/INFO] first"));
        String now = Files.readString(second.path());
        assertTrue(now.contains("[main/WARN] 1 of 2" + System.lineSeparator() + "java.lang.IllegalStateException: boom"));
        // The moved file is served under /previous/.
        assertTrue(get("/previous/t.log").body().contains("first"));

        // A directory and a symlink to /dev/full, which rejects writes, make both of the next
        // loggers fail to write their files.
        Files.createDirectories(ModLog.folder().resolve("dir.log"));
        Files.createSymbolicLink(ModLog.folder().resolve("full.log"), Path.of("/dev/full"));
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // System.out is swapped so the fallback lines can be read; finally restores it even if a
        // logger throws.
        System.setOut(new PrintStream(console, true));
        try {
            new ModLog("dir.log", "d").error("lost {}", "x");
            new ModLog("full.log", "f").info("no room");
        } finally {
            System.setOut(out);
        }
        // A console line carries the logger's name in brackets, then the thread and level in
        // brackets.
        assertTrue(console.toString().contains("[d] [") && console.toString().contains("/ERROR] lost x"));
        assertTrue(console.toString().contains("/INFO] no room"));
        // Walks this process's open descriptors under Linux's /proc, resolving each link.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals("/dev/full", fd.getCanonicalPath()); // the failed file is closed
        }
    }

    @Test
    void mixinGateOnTheServerSide() {
        MixinBootstrap.init();
        MixinGate gate = new MixinGate();
        // onLoad takes the mixin package: on a dedicated server the common package lists
        // ServerLevelMixin and the client package lists nothing.
        gate.onLoad("cyou.rimuru.rimulib.mixin");
        assertTrue(gate.getMixins().contains("ServerLevelMixin"));
        gate.onLoad("cyou.rimuru.rimulib.client.mixin");
        assertEquals(List.of(), gate.getMixins());
    }
}
