// Stand-in for Minecraft: GUI drawing, recorded in RenderSystem.DRAWN with positions through the pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.MutableComponent;
import org.joml.Vector3f;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    private final int width, height;

    public GuiGraphics(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public PoseStack pose() { return pose; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    /**
     * The shadow argument is ignored here, while Minecraft draws a shadow.
     */
    public int drawString(Font font, MutableComponent text, int x, int y, int argb, boolean shadow) {
        Vector3f at = pose.last().transformPosition(x, y, 0, new Vector3f());
        RenderSystem.DRAWN.add("text " + text.getStyle().getFont() + " '" + text.getString() + "' " + at.x + " " + at.y + " " + at.z + " " + Integer.toHexString(argb));
        return x + font.width(text);
    }

    /**
     * Records the corners as given, without the pose transform and corner swapping that
     * Minecraft's fill applies.
     */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        RenderSystem.DRAWN.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(argb));
    }
}
