// Stand-in for Minecraft: a text style: its font.
package net.minecraft.network.chat;

import net.minecraft.resources.ResourceLocation;

public record Style(ResourceLocation getFont) {
    public static final Style EMPTY = new Style(ResourceLocation.fromNamespaceAndPath("minecraft", "default"));

    public Style withFont(ResourceLocation font) { return new Style(font); }
}
