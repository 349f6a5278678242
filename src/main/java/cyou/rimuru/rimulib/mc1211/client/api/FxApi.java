/*
 * Lets a mod collect post-processing shader passes and a screen effect from a list of layers every
 * frame. A Stage registers two callbacks with PostFx: one copies the view and projection matrices
 * into the stage, the other snapshots the camera and calls render. render builds a Frame, lets
 * each layer fill it, and hands the result to the mod's PostFxRenderer. ShaderWarmup is given the
 * renderer's warm method.
 */
package cyou.rimuru.rimulib.mc1211.client.api;

import cyou.rimuru.rimulib.mc1211.client.render.PostFx;
import cyou.rimuru.rimulib.mc1211.client.render.PostFxRenderer;
import cyou.rimuru.rimulib.mc1211.client.render.PostPass;
import cyou.rimuru.rimulib.mc1211.client.render.ScreenFx;
import cyou.rimuru.rimulib.mc1211.client.render.ShaderWarmup;
import cyou.rimuru.rimulib.mc1211.client.render.Uniforms;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.joml.Quaternionf;
import org.joml.Quaternionfc;

/** Shader and screen effects, drawn per mod through a stage of layers. */
public final class FxApi {

    private FxApi() {}

    /** Creates a per-mod stage for shader effects. */
    public static Stage stage(String modId) {
        return new Stage(modId);
    }

    /** One render layer: each frame it adds its shader passes and screen effects to the frame. */
    public interface Layer {
        void draw(Frame frame);
    }

    /**
     * One frame's state, shared by every layer: the passes to run, the screen effect, the partial tick,
     * the view and projection matrices, and the camera.
     */
    public static final class Frame {
        /**
         * The list render creates for this frame; pass appends to it, so passes come in layer
         * order, then call order within a layer.
         */
        private final List<PostPass> passes;
        private final ScreenFx screen;
        private final float partial;
        private final Matrix4fc view, projection;
        private final Camera camera;

        /**
         * Only Stage builds frames, and it shares its own matrices and screen effect with each
         * one.
         */
        private Frame(List<PostPass> passes, ScreenFx screen, float partial,
                      Matrix4fc view, Matrix4fc projection, Camera camera) {
            this.passes = passes;
            this.screen = screen;
            this.partial = partial;
            this.view = view;
            this.projection = projection;
            this.camera = camera;
        }

        /** Adds one shader pass running {@code program}, with uniforms set by {@code configure}. */
        public void pass(String program, Consumer<Uniforms> configure) {
            passes.add(new PostPass(program, configure));
        }

        /** This frame's screen effect. */
        public ScreenFx screen() { return screen; }

        /** The frame's partial tick. */
        public float partial() { return partial; }

        /** The camera's view matrix for this frame. */
        public Matrix4fc view() { return view; }

        /** The camera's projection matrix for this frame. */
        public Matrix4fc projection() { return projection; }

        /** The frame's camera. */
        public Camera camera() { return camera; }
    }

    /** A frame's camera: position, rotation, and yaw and pitch in degrees. */
    public record Camera(Vec3 position, Quaternionfc rotation, float yaw, float pitch) {}

    /** One mod's stage: its layers, drawn each frame through its own renderer. */
    public static final class Stage {
        private final PostFxRenderer renderer;
        private final ScreenFx screen = new ScreenFx();
        /**
         * Both start as identity and are overwritten in place by the PostFx matrix callback.
         */
        private final Matrix4f view = new Matrix4f(), projection = new Matrix4f();
        private final List<Layer> layers = new ArrayList<>();
        /**
         * Origin and identity rotation until the first render callback arrives.
         */
        private Camera camera = new Camera(Vec3.ZERO, new Quaternionf(), 0, 0);

        private Stage(String modId) {
            renderer = new PostFxRenderer(modId);
            PostFx.register(modId, (v, p) -> {
                view.set(v);
                projection.set(p);
            }, (cam, partial) -> {
                // The rotation is copied into a new quaternion so the record does not share the
                // camera's mutable one.
                camera = new Camera(cam.getPosition(), new Quaternionf(cam.rotation()),
                        cam.getYRot(), cam.getXRot());
                render(partial);
            });
            ShaderWarmup.register(modId, renderer::warm);
        }

        /** Adds a layer. */
        public Stage add(Layer layer) { layers.add(layer); return this; }

        /**
         * Removes the first equal layer and does nothing if it is absent; add allows duplicates,
         * and a layer added twice draws twice.
         */
        public Stage remove(Layer layer) { layers.remove(layer); return this; }

        /** Lets every layer draw into a fresh frame, then renders the collected passes and screen effect. */
        private void render(float partial) {
            // With no layers even the screen reset is skipped.
            if (layers.isEmpty()) return;
            List<PostPass> passes = new ArrayList<>();
            screen.reset(); // a layer that skips this frame must not see last frame
            Frame frame = new Frame(passes, screen, partial, view, projection, camera);
            // Iterating a copy lets a layer add or remove layers during draw without breaking the
            // loop; such changes take effect next frame.
            for (Layer layer : List.copyOf(layers)) layer.draw(frame);
            // Nothing to render when no pass was added and the screen effect is idle.
            if (passes.isEmpty() && screen.idle()) return;
            // Effect time follows the game clock, wrapped per day to keep float precision.
            Minecraft mc = Minecraft.getInstance();
            // Example: game time 48010 with partial 0.5 gives 10 + 0.5 = 10.5 ticks, or 0.525
            // seconds after dividing by 20; with no level it is just the partial tick. The time
            // restarts from zero every 24000 ticks, that is every 1200 seconds.
            float gameTime = ((mc.level == null ? 0L : mc.level.getGameTime()) % 24000L) + partial;
            renderer.render(passes, screen, projection, view, gameTime / 20f);
        }
    }
}
