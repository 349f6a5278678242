// Stand-in for NeoForge: one stage of a frame's level render.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.neoforged.bus.api.Event;
import org.joml.Matrix4f;

public class RenderLevelStageEvent extends Event {
    /**
     * Only two stages; NeoForge's Stage is a class with many more, such as AFTER_SOLID_BLOCKS and
     * AFTER_PARTICLES.
     */
    public enum Stage { AFTER_SKY, AFTER_LEVEL }

    private final Stage stage;
    private final Matrix4f modelView, projection;
    private final Camera camera;
    private final DeltaTracker partialTick;

    public RenderLevelStageEvent(Stage stage, Matrix4f modelView, Matrix4f projection, Camera camera, DeltaTracker partialTick) {
        this.stage = stage;
        this.modelView = modelView;
        this.projection = projection;
        this.camera = camera;
        this.partialTick = partialTick;
    }

    public Stage getStage() { return stage; }
    public Matrix4f getModelViewMatrix() { return modelView; }
    public Matrix4f getProjectionMatrix() { return projection; }
    public Camera getCamera() { return camera; }
    public DeltaTracker getPartialTick() { return partialTick; }
}
