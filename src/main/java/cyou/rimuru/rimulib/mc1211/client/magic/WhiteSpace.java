/*
 * Keeps the menu draw hooks that UiApi.onMenuDraw registers and runs them, in the order they were
 * added, whenever a menu screen has been drawn. onScreen() is joined to NeoForge's screen-render
 * event by RimulibNeoClient.
 */
package cyou.rimuru.rimulib.mc1211.client.magic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiConsumer;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.neoforge.client.event.ScreenEvent;

/** The menu draw hooks. */
public final class WhiteSpace {
    /** Copy-on-write, so a hook may add another while the hooks run. */
    private static final List<BiConsumer<GuiGraphics, Float>> HOOKS = new CopyOnWriteArrayList<>();

    private WhiteSpace() {}

    /** Adds a hook, run with the graphics and partial tick each time a menu is drawn. */
    public static void onDraw(BiConsumer<GuiGraphics, Float> hook) {
        HOOKS.add(hook);
    }

    /** Runs the hooks after a menu screen is drawn. */
    public static void onScreen(ScreenEvent.Render.Post event) {
        for (BiConsumer<GuiGraphics, Float> hook : HOOKS) {
            hook.accept(event.getGuiGraphics(), event.getPartialTick());
        }
    }
}
