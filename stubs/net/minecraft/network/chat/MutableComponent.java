// Stand-in for Minecraft 1.21.1 (not the real game): styled text.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final String text;
    private final Style style;

    MutableComponent(String text, Style style) {
        this.text = text;
        this.style = style;
    }

    public MutableComponent withStyle(Style style) { return new MutableComponent(text, style); }
    public String getString() { return text; }
    public Style getStyle() { return style; }
}
