/*
 * Runs each mod's post-effect callbacks once a frame. register() keeps a mod's two callbacks,
 * replacing any the mod registered before. onRender(), joined to NeoForge's level-render event by
 * RimulibNeoClient, acts only at the stage after the level is drawn, and hands each mod the view
 * and projection matrices first, then the camera and partial tick.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import net.minecraft.client.Camera;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

import org.joml.Matrix4fc;

/** Each mod's per-frame post-effect callbacks. */
public final class PostFx {
    private record Callbacks(BiConsumer<Matrix4fc, Matrix4fc> matrices, BiConsumer<Camera, Float> render) {}

    /** Keyed by mod id; mods may register from several threads while they are constructed. */
    private static final Map<String, Callbacks> MODS = new ConcurrentHashMap<>();

    private PostFx() {}

    /** Keeps a mod's callbacks: the view and projection matrices, then the camera and partial tick. */
    public static void register(String modId, BiConsumer<Matrix4fc, Matrix4fc> matrices,
                                BiConsumer<Camera, Float> render) {
        MODS.put(modId, new Callbacks(matrices, render));
    }

    /** Runs every mod's callbacks once a frame, after the level is drawn. */
    public static void onRender(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_LEVEL) {
            return;
        }
        float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        for (Callbacks mod : MODS.values()) {
            mod.matrices().accept(event.getModelViewMatrix(), event.getProjectionMatrix());
            mod.render().accept(event.getCamera(), partial);
        }
    }
}
