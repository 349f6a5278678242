// Stand-in for Minecraft: styled text.
package net.minecraft.network.chat;

public record MutableComponent(String getString, Style getStyle) implements Component {
    public MutableComponent withStyle(Style style) { return new MutableComponent(getString, style); }
}
