// Stand-in for NeoForge 1.21.1 (not the real loader): the registration event on the mod bus.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {}
