/*
 * The erase payload. RimulibMod declares it server-to-client when the mod is constructed; its codec
 * writes what the record holds.
 */
package cyou.rimuru.rimulib.mc1211.erase;

import cyou.rimuru.rimulib.mc1201.net.RimuPacket;

import net.minecraft.resources.ResourceLocation;

/** The erase payload, sent from the server to the client. */
public record ErasePayload() {
    /** The erase packet kind. */
    public static final RimuPacket<ErasePayload> TYPE = RimuPacket.of(
            ResourceLocation.fromNamespaceAndPath("rimulib", "erase"), ErasePayload.class,
            (payload, buf) -> {}, buf -> new ErasePayload());
}
