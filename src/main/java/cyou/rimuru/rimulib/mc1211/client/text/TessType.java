/*
 * Text for rimulib's GUI helpers, drawn through Minecraft's Font; each Face picks its font through
 * the text's style. draw() measures the text, shifts it left by align times that width, lifts and
 * scales it, and draws it a character at a time, each followed by the tracking gap, in the paint's
 * colour with its alpha multiplied by alpha. width() measures the same way; box() fills a rectangle.
 */
package cyou.rimuru.rimulib.mc1211.client.text;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

/** Text faces, paints and the drawing that uses them. */
public final class TessType {

    private TessType() {}

    /** The text faces, each drawn in a font of its own. */
    public enum Face {
        DISPLAY("default"), LABEL("default"), MONO("uniform");

        private final Style style;

        Face(String font) {
            this.style = Style.EMPTY.withFont(ResourceLocation.fromNamespaceAndPath("minecraft", font));
        }

        MutableComponent text(String text) {
            return Component.literal(text).withStyle(style);
        }
    }

    /** What text is drawn in. */
    public record Paint(int argb) {
        /** One ARGB colour for the whole text. */
        public static Paint flat(int argb) {
            return new Paint(argb);
        }
    }

    /**
     * Draws one line of text.
     *
     * @return the drawn width, scale included
     */
    public static float draw(GuiGraphics g, Face face, String text, float x, float y, float align, float scale,
                             float tracking, Paint paint, float alpha, float lift) {
        float width = width(g, face, text, scale, tracking);
        int colour = Math.round((paint.argb() >>> 24) * alpha) << 24 | paint.argb() & 0xFFFFFF;
        Font font = Minecraft.getInstance().font;
        PoseStack pose = g.pose();
        pose.pushPose();
        pose.translate(x - align * width, y, lift);
        pose.scale(scale, scale, 1f);
        text.codePoints().forEach(c -> {
            MutableComponent glyph = face.text(Character.toString(c));
            g.drawString(font, glyph, 0, 0, colour, false);
            pose.translate(font.width(glyph) + tracking, 0f, 0f);
        });
        pose.popPose();
        return width;
    }

    /** The width draw() gives the same text. */
    public static float width(GuiGraphics g, Face face, String text, float scale, float tracking) {
        return (Minecraft.getInstance().font.width(face.text(text)) + tracking * text.codePointCount(0, text.length()))
                * scale;
    }

    /** Fills the rectangle with an ARGB colour. */
    public static void box(GuiGraphics g, float x, float y, float w, float h, int argb) {
        g.fill(Math.round(x), Math.round(y), Math.round(x + w), Math.round(y + h), argb);
    }
}
