/*
 * The bulwark payload. RimulibMod declares it server-to-client when the mod is constructed; its codec
 * writes what the record holds.
 */
package cyou.rimuru.rimulib.mc1211.bulwark;

import cyou.rimuru.rimulib.mc1201.net.RimuPacket;

import net.minecraft.resources.ResourceLocation;

/** The bulwark payload, sent from the server to the client. */
public record BulwarkPayload() {
    /** The bulwark packet kind. */
    public static final RimuPacket<BulwarkPayload> TYPE = RimuPacket.of(
            ResourceLocation.fromNamespaceAndPath("rimulib", "bulwark"), BulwarkPayload.class,
            (payload, buf) -> {}, buf -> new BulwarkPayload());
}
