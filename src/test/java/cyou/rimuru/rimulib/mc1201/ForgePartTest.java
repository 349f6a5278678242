/*
 * Checks three things in the Forge part: that BusRelay gets each event to the Forge bus exactly
 * once, that RimuPacket packets pass through their codecs in both directions, and that looking a
 * packet up by value picks the newest declaration. A static listener records every event posted to
 * MinecraftForge.EVENT_BUS in FORGE. FORGE is shared by all tests and never cleared, so each count
 * filters by the identity of one event object.
 */
package cyou.rimuru.rimulib.mc1201;

import static org.junit.jupiter.api.Assertions.*;

import cyou.rimuru.rimulib.mc1201.net.*;
import cyou.rimuru.rimulib.mc1201.platform.BusRelay;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.network.NetworkDirection;
import org.junit.jupiter.api.Test;

class ForgePartTest {
    record Ping(int n) {}

    static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("t", path);
    }

    static final List<Event> FORGE = new ArrayList<>();

    static {
        // The true argument makes the listener receive cancelled events too, and LOWEST priority
        // records each event after the other listeners have run.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.LOWEST, true, Event.class, FORGE::add);
    }

    /** How often the Forge bus saw the event when relayed through a bus that does or does not forward there. */
    static long relayed(Event event, boolean forwards) {
        // A fresh bus on each call, so listeners added here don't pile up from one call to the
        // next.
        IEventBus other = BusBuilder.builder().build();
        // When forwards is true, the bus's own listener posts to Forge, so a count of 2 means the
        // relay delivered the event as well.
        if (forwards) other.addListener(EventPriority.NORMAL, false, Event.class, MinecraftForge.EVENT_BUS::post);
        BusRelay.post(other, event);
        return FORGE.stream().filter(e -> e == event).count();
    }

    @Test
    void relayReachesForgeOnceAfterTheModStarts() {
        BusRelay.init(); // not RimulibMod: ignored
        // Before the mod is built, the relay forwards even though the bus already does, so Forge
        // sees the event twice.
        assertEquals(2, relayed(new TickEvent.ServerTickEvent(), true));
        new RimulibMod();
        // Once RimulibMod exists, a bus that forwards on its own gets no extra delivery from the
        // relay.
        assertEquals(1, relayed(new TickEvent.ServerTickEvent(), true));
        // With a bus that doesn't forward, the single delivery has to come from the relay itself.
        assertEquals(1, relayed(new TickEvent.PlayerTickEvent(), false));
        BusRelay.hear(Event.class); // not an entry class: ignored
        // Unlike the tick events, a plain Event reaches Forge both from the relay and from the
        // bus's listener.
        assertEquals(2, relayed(new Event(), true));

        // A relay nested in another's post: each event still reaches Forge once.
        IEventBus other = BusBuilder.builder().build();
        TickEvent.LevelTickEvent inner = new TickEvent.LevelTickEvent();
        // Posting outer relays inner from inside outer's own post, so one relay runs nested in the
        // other.
        other.addListener(EventPriority.NORMAL, false, TickEvent.ServerTickEvent.class, e -> BusRelay.post(other, inner));
        other.addListener(EventPriority.NORMAL, false, TickEvent.LevelTickEvent.class, MinecraftForge.EVENT_BUS::post);
        TickEvent.ServerTickEvent outer = new TickEvent.ServerTickEvent();
        // The bus forwards only LevelTickEvent, so outer's one delivery must come from the relay,
        // and the nested relay of inner must add none.
        BusRelay.post(other, outer);
        assertEquals(1, FORGE.stream().filter(e -> e == outer).count());
        assertEquals(1, FORGE.stream().filter(e -> e == inner).count());
    }

    @Test
    void packetsTravelThroughTheirCodecsBothWays() {
        ServerPlayer player = new ServerPlayer(new MinecraftServer(), new Level());
        // The codec writes n as one int and reads it back, so Ping(7) must arrive equal to what
        // was sent.
        RimuPacket<Ping> down = RimuPacket.of(id("down"), Ping.class,
                (p, buf) -> buf.writeInt(p.n()), buf -> new Ping(buf.readInt()));
        List<Object> client = new ArrayList<>();
        RimuNet.s2c(down);
        RimuNet.clientHandler(down, client::add);
        // The assertion expects the decoded Ping to reach the client handler before send returns.
        RimuNet.send(player, new Ping(7));
        assertEquals(List.of(new Ping(7)), client);

        RimuPacket<String> up = RimuPacket.of(id("up"), String.class,
                (s, buf) -> buf.writeInt(s.length()), buf -> "x".repeat(buf.readInt()));
        List<RimuNet.Context> server = new ArrayList<>();
        RimuNet.receive(up, (s, context) -> server.add(context));
        RimuNet.c2s(up);
        // Sent as if from the client over the player's connection; the context must name that
        // connection's player and the player's server.
        RimuNet.channel(up).sendTo("abc", player.connection.connection, NetworkDirection.PLAY_TO_SERVER);
        assertSame(player, server.get(0).player());
        assertSame(player.server, server.get(0).server());

        // canSend stays false until the connection lists up's id among the channels its remote
        // side announced.
        assertFalse(RimuNet.canSend(player, up));
        player.connection.connection.channels().add(up.id());
        assertTrue(RimuNet.canSend(player, up));
        // No packet is declared for Double, so send is expected to reject 1.5.
        assertThrows(IllegalArgumentException.class, () -> RimuNet.send(player, 1.5));
    }

    @Test
    void newestDeclarationWins() {
        RimuPacket.of(id("a"), Ping.class, (p, buf) -> {}, buf -> null);
        RimuPacket<Ping> b = RimuPacket.of(id("b"), Ping.class, (p, buf) -> {}, buf -> null);
        // Both a and b are declared for Ping; looking up by value gives the later one, b.
        assertSame(b, RimuPacket.of(new Ping(1)));
    }
}
