// Stand-in for NeoForge: the distributions.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
