/*
 * Brackets GUI drawing that must show above the rest of the GUI. begin() saves the pose and lifts
 * what follows towards the viewer; end() restores the saved pose. width and height are the GUI's
 * scaled size.
 */
package cyou.rimuru.rimulib.mc1211.client.text;

import net.minecraft.client.gui.GuiGraphics;

/** Drawing above the GUI. */
public final class Overlay {
    /** How far begin() lifts drawing, past the GUI's own layers. */
    private static final float LIFT = 400f;

    private Overlay() {}

    public static void begin(GuiGraphics g) {
        g.pose().pushPose();
        g.pose().translate(0f, 0f, LIFT);
    }

    public static void end(GuiGraphics g) {
        g.pose().popPose();
    }

    public static int width(GuiGraphics g) {
        return g.guiWidth();
    }

    public static int height(GuiGraphics g) {
        return g.guiHeight();
    }
}
