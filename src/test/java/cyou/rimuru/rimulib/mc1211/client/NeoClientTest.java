/*
 * Drives the NeoForge client part by posting the client events the host would fire, then reads
 * back what the stubs recorded in RenderSystem.DRAWN. The events are RenderLevelStageEvent frames,
 * a screen render event and a resource reload. start() builds the mod once on a shared mod bus and
 * posts the reload-listener registration, which the reload check at the end of the stage test
 * relies on. Each test begins with DRAWN cleared. The mixin test checks the choice by package and
 * by the fml.mcVersion property.
 */
package cyou.rimuru.rimulib.mc1211.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.systems.RenderSystem;
import cyou.rimuru.rimulib.mc1211.RimulibMod;
import cyou.rimuru.rimulib.mc1211.client.api.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.joml.*;
import org.junit.jupiter.api.*;
import org.spongepowered.asm.launch.MixinBootstrap;

/** The NeoForge part on the client dist, as the host fires its client events. */
class NeoClientTest {
    static final IEventBus MOD_BUS = BusBuilder.builder().build();

    @BeforeAll
    static void start() {
        new RimulibMod(MOD_BUS);
        MOD_BUS.post(new RegisterClientReloadListenersEvent());
    }

    @BeforeEach
    void clear() {
        RenderSystem.DRAWN.clear();
    }

    static void frame(RenderLevelStageEvent.Stage stage) {
        // Projection and view are identity matrices, the camera sits at the origin, and the
        // partial tick is always 0.5.
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, new Matrix4f(), new Matrix4f(),
                new Camera(Vec3.ZERO, new Quaternionf(), 0, 0), running -> 0.5f));
    }

    @Test
    void stageDrawsItsLayersOncePerFrame() {
        Minecraft.getInstance().level = new Level();
        Minecraft.getInstance().level.setGameTime(48010);
        int[] frames = {0};
        FxApi.stage("fx")
                .add(frame -> frame.pass("glow", uniforms -> uniforms.set("Strength", 0.5f)))
                .add(frame -> {
                    frame.pass("blur", uniforms -> {});
                    // Only the first frame asks for a screen colour, so later frames draw the
                    // passes alone.
                    if (frames[0]++ == 0) frame.screen().colour(0x80FF0000);
                });
        frame(RenderLevelStageEvent.Stage.AFTER_SKY);
        // AFTER_SKY draws nothing; the stage draws only at AFTER_LEVEL.
        assertEquals(List.of(), RenderSystem.DRAWN);
        frame(RenderLevelStageEvent.Stage.AFTER_LEVEL);
        List<String> drawn = List.copyOf(RenderSystem.DRAWN);
        // Five lines: each pass loads its program the first time it is used and draws, then the
        // screen quad is drawn.
        assertEquals(5, drawn.size(), drawn::toString);
        assertEquals("load fx:glow", drawn.get(0));
        assertTrue(drawn.get(1).startsWith("draw fx:glow {ProjMat=") && drawn.get(1).contains("Strength=[0.5], Time=[0.525]"));
        assertEquals("load fx:blur", drawn.get(2));
        assertTrue(drawn.get(3).startsWith("draw fx:blur"));
        // A QUADS quad with the position_color shader and blending on, starting at corner
        // (-1,-1,0) and coloured 0x80FF0000.
        assertTrue(drawn.get(4).startsWith("draw position_color blended QUADS (-1.0 -1.0 0.0)#80ff0000"));

        RenderSystem.DRAWN.clear();
        frame(RenderLevelStageEvent.Stage.AFTER_LEVEL); // the colour was reset: passes only
        // The programs stay loaded, so this frame only draws the two passes.
        assertEquals(2, RenderSystem.DRAWN.size());
        RenderSystem.DRAWN.clear();
        Minecraft.getInstance().reloadResourcePacks();
        // The reload loads both programs again; a set is used because their order isn't checked.
        assertEquals(Set.of("load fx:glow", "load fx:blur"), Set.copyOf(RenderSystem.DRAWN));
    }

    @Test
    void uiDrawsThroughTheFaceAskedFor() {
        GuiGraphics g = new GuiGraphics(320, 240);
        List<Float> menus = new ArrayList<>();
        UiApi.onMenuDraw((graphics, partial) -> menus.add(partial));
        UiApi.overlay(g, () -> {
            // centred is expected to return 16, the width of "ab" at 8 a character in the uniform
            // font, and to start it at x 100 - 8 = 92.
            assertEquals(16f, UiApi.centred(g, UiApi.Font.MONO, "ab", 100, 10, 0xFFFFFFFF));
            UiApi.text(g, UiApi.Font.LABEL, "c", 5, 6, 0x7F00FF00);
            // The box's x of 1.4 is drawn at 1, and its width 3 and height 4 become the far
            // corner: (1 + 3, 2 + 4) = (4, 6).
            UiApi.box(g, 1.4f, 2, 3, 4, 0xFF000000);
        });
        // Each character is drawn on its own, and every text line has z 400, which comes through
        // the pose while inside overlay.
        assertEquals(List.of("text minecraft:uniform 'a' 92.0 10.0 400.0 ffffffff", "text minecraft:uniform 'b' 100.0 10.0 400.0 ffffffff",
                "text minecraft:default 'c' 5.0 6.0 400.0 7f00ff00", "fill 1 2 4 6 ff000000"), RenderSystem.DRAWN);
        // DISPLAY uses the 6-a-character font, times scale 2: 3 × 6 × 2 = 36.
        assertEquals(36f, UiApi.measure(g, UiApi.Font.DISPLAY, "abc", 2f));
        assertEquals(320, UiApi.width(g));
        assertEquals(240, UiApi.height(g));
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(g, 0.25f));
        // The menu hook receives the partial tick of the ScreenEvent.Render.Post event.
        assertEquals(List.of(0.25f), menus);
    }

    @Test
    void mixinGateChoosesByPackageSideAndVersion() {
        MixinBootstrap.init();
        MixinGate gate = new MixinGate();
        gate.onLoad("cyou.rimuru.rimulib.client.mixin");
        assertTrue(gate.getMixins().contains("CameraMixin"));
        // Any other package gets the common mixins.
        gate.onLoad("cyou.rimuru.rimulib.client");
        assertTrue(gate.getMixins().contains("ServerLevelMixin"));
        // Another fml.mcVersion empties the list; the property is cleared in finally so other
        // tests see the default.
        System.setProperty("fml.mcVersion", "1.21");
        try {
            assertEquals(List.of(), gate.getMixins());
        } finally {
            System.clearProperty("fml.mcVersion");
        }
    }
}
