/*
 * Static drawing helpers for GUI code. Text goes through TessType with a flat single-colour paint
 * built from an ARGB int, and caller drawing is wrapped between Overlay.begin and Overlay.end.
 * Font maps onto TessType's faces so callers choose a face without using TessType directly.
 */
package cyou.rimuru.rimulib.mc1211.client.api;

import cyou.rimuru.rimulib.mc1211.client.magic.WhiteSpace;
import cyou.rimuru.rimulib.mc1211.client.text.Overlay;
import cyou.rimuru.rimulib.mc1211.client.text.TessType;

import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphics;

/** UI drawing helpers over Overlay and TessType. */
public final class UiApi {

    private UiApi() {}

    /**
     * The text faces callers may pick; each holds the TessType face it is drawn with.
     */
    public enum Font {
        DISPLAY(TessType.Face.DISPLAY), LABEL(TessType.Face.LABEL), MONO(TessType.Face.MONO);

        private final TessType.Face face;

        Font(TessType.Face face) {
            this.face = face;
        }
    }

    /** Runs the drawing between the overlay's begin and end. */
    public static void overlay(GuiGraphics g, Runnable draw) {
        Overlay.begin(g);
        try {
            // The finally block makes Overlay.end run even if draw throws, so begin and end always
            // pair up.
            draw.run();
        } finally {
            Overlay.end(g);
        }
    }

    /**
     * Registers a menu draw hook.
     */
    public static void onMenuDraw(BiConsumer<GuiGraphics, Float> draw) {
        WhiteSpace.onDraw(draw);
    }

    /** The overlay's width and height. */
    public static int width(GuiGraphics g) {
        return Overlay.width(g);
    }

    /**
     * Forwards to Overlay.height, just as width forwards to Overlay.width.
     */
    public static int height(GuiGraphics g) {
        return Overlay.height(g);
    }

    /** Draws left-aligned ARGB text. */
    public static float text(GuiGraphics g, Font font, String text, float x, float y, int argb) {
        // Passes align 0 and scale 1; centred passes align 0.5 instead, and both return whatever
        // TessType.draw returns.
        return text(g, font, text, x, y, 0f, 1f, argb);
    }

    /** Draws ARGB text centred on x. */
    public static float centred(GuiGraphics g, Font font, String text, float cx, float y, int argb) {
        return text(g, font, text, cx, y, 0.5f, 1f, argb);
    }

    /** Draws ARGB text with explicit alignment and scale. */
    public static float text(GuiGraphics g, Font font, String text, float x, float y,
                             float align, float scale, int argb) {
        // Every text helper ends here, so all text is drawn with TessType.Paint.flat of the given
        // ARGB colour.
        return TessType.draw(g, font.face, text, x, y, align, scale, 0f, TessType.Paint.flat(argb), 1f, 0f);
    }

    /** Measures a line's rendered width. */
    public static float measure(GuiGraphics g, Font font, String text, float scale) {
        // Measures with the same face and scale that text would draw with.
        return TessType.width(g, font.face, text, scale, 0f);
    }

    /** Draws a filled ARGB rectangle. */
    public static void box(GuiGraphics g, float x, float y, float w, float h, int argb) {
        TessType.box(g, x, y, w, h, argb);
    }
}
