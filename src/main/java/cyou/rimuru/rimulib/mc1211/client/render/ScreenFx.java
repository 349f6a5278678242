/*
 * A frame's screen effect: one ARGB colour laid over the whole frame. FxApi resets it before the
 * layers draw, so a colour shows only in the frame whose layer set it.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

/** One full-screen colour over the frame. */
public final class ScreenFx {
    private int argb;

    /** Lays this ARGB colour over the frame; an alpha of zero shows nothing. */
    public void colour(int argb) {
        this.argb = argb;
    }

    /** Clears the colour. */
    public void reset() {
        argb = 0;
    }

    /** True while nothing shows. */
    public boolean idle() {
        return argb >>> 24 == 0;
    }

    int argb() {
        return argb;
    }
}
