// Stand-in for Minecraft 1.21.1 (not the real game): text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) { return new MutableComponent(text, Style.EMPTY); }
}
