// Stand-in for NeoForge: screen events.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.Event;

public class ScreenEvent extends Event {
    public static class Render extends ScreenEvent {
        public static class Post extends Render {
            private final GuiGraphics graphics;
            private final float partialTick;

            /**
             * Lacks the screen and mouse coordinates that NeoForge's Render.Post carries.
             */
            public Post(GuiGraphics graphics, float partialTick) {
                this.graphics = graphics;
                this.partialTick = partialTick;
            }

            public GuiGraphics getGuiGraphics() { return graphics; }
            public float getPartialTick() { return partialTick; }
        }
    }
}
