// Stand-in for Minecraft: text metrics: 6 units a character, 8 in the uniform font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.MutableComponent;

public class Font {
    public int width(MutableComponent text) {
        return text.getString().codePointCount(0, text.getString().length()) * (text.getStyle().getFont().path().equals("uniform") ? 8 : 6);
    }
}
