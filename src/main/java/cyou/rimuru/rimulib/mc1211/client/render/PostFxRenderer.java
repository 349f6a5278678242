/*
 * Draws one mod's passes on the main render target through Minecraft's post-effect programs. A
 * pass's program is named under the mod's namespace, loaded on first use and kept; warm() loads the
 * kept ones again, so that after a resource reload the next frame does not stall loading them. Each
 * pass gets the projection, view and time uniforms first, then its own configure, then one
 * full-screen quad. The screen colour, unless idle, is blended over the result last.
 */
package cyou.rimuru.rimulib.mc1211.client.render;

import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.MeshData;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.EffectInstance;
import net.minecraft.client.renderer.GameRenderer;

import org.joml.Matrix4f;

/** One mod's pass renderer. */
public final class PostFxRenderer {
    private final String modId;
    /** Every program used, by name; render thread only. */
    private final Map<String, EffectInstance> programs = new HashMap<>();

    public PostFxRenderer(String modId) {
        this.modId = modId;
    }

    /** Loads again every program this renderer has used. */
    public void warm() {
        programs.replaceAll((name, old) -> {
            old.close();
            return load(name);
        });
    }

    /** Runs the passes in order on the main render target, then lays the screen colour over them. */
    public void render(List<PostPass> passes, ScreenFx screen, Matrix4f projection, Matrix4f view, float seconds) {
        Minecraft.getInstance().getMainRenderTarget().bindWrite(false);
        for (PostPass pass : passes) {
            EffectInstance program = programs.computeIfAbsent(pass.program(), this::load);
            program.safeGetUniform("ProjMat").set(projection);
            program.safeGetUniform("ViewMat").set(view);
            program.safeGetUniform("Time").set(seconds);
            pass.configure().accept((name, values) -> {
                // A name the program does not declare has no uniform, and is skipped.
                Uniform uniform = program.getUniform(name);
                if (uniform != null) {
                    uniform.set(values);
                }
            });
            program.apply();
            BufferUploader.draw(fullScreen(DefaultVertexFormat.POSITION, 0));
            program.clear();
        }
        if (!screen.idle()) {
            RenderSystem.enableBlend();
            RenderSystem.setShader(GameRenderer::getPositionColorShader);
            BufferUploader.drawWithShader(fullScreen(DefaultVertexFormat.POSITION_COLOR, screen.argb()));
            RenderSystem.disableBlend();
        }
    }

    /** A quad over the whole screen, in the colour where the format has one. */
    private static MeshData fullScreen(VertexFormat format, int argb) {
        BufferBuilder quad = Tesselator.getInstance().begin(VertexFormat.Mode.QUADS, format);
        quad.addVertex(-1f, -1f, 0f).setColor(argb);
        quad.addVertex(1f, -1f, 0f).setColor(argb);
        quad.addVertex(1f, 1f, 0f).setColor(argb);
        quad.addVertex(-1f, 1f, 0f).setColor(argb);
        return quad.buildOrThrow();
    }

    private EffectInstance load(String program) {
        try {
            return new EffectInstance(Minecraft.getInstance().getResourceManager(), modId + ":" + program);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
