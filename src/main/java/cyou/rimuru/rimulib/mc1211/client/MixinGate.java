/*
 * Mixin config plugin that decides which mixin classes a config loads. onLoad, which Mixin calls
 * before getMixins, records whether the config's package is a client package. getMixins then
 * returns nothing unless the running game is the supported version, the world list for non-client
 * packages on any side, and the client list only on the client side. The per-mixin hooks accept
 * everything, so all filtering happens in getMixins.
 */
package cyou.rimuru.rimulib.mc1211.client;

import java.util.List;
import java.util.Set;

import net.neoforged.fml.loading.FMLLoader;

import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/** Selects which mixins a config applies, by game version, config package and side. */
public final class MixinGate implements IMixinConfigPlugin {

    /** The only game version the mixins are applied on. */
    private static final String MINECRAFT = "1.21.1";
    /** The client mixins, applied only on the client side. */
    private static final List<String> CLIENT = List.of(
            "CameraMixin", "ClientLevelMixin", "FontTextureMixin", "GameRendererMixin",
            "GlyphFilterMixin", "GuiMixin", "KeyboardHandlerMixin", "KeyboardInputMixin",
            "LevelRendererMixin", "LightTextureMixin", "MouseHandlerMixin", "MouseTurnMixin",
            "SodiumTerrainMixin", "SoundBufferLibraryMixin", "SoundEngineMixin",
            "SoundOptionsScreenMixin");

    /** The world mixins, applied on either side. */
    private static final List<String> WORLD = List.of(
            "ChunkGeneratorMixin", "ChunkSkyLightSourcesInvoker", "ChunkStatusTasksInvoker", "ChunkStatusTasksMixin",
            "FlowingFluidMixin", "LevelChunkSectionAccessor", "MinecraftServerAccessor", "NaturalSpawnerMixin",
            "PersistentEntitySectionManagerAccessor", "PlayerRespawnLogicMixin", "ProtoChunkTicksAccessor",
            "ServerChunkCacheMixin", "ServerLevelMixin", "ServerPlayerMixin", "SpreadingSnowyDirtBlockMixin",
            "StructureManagerMixin");

    /** {@code true} when this config's mixin package is not a client package. */
    private boolean world;

    @Override public List<String> getMixins() {
        // Nothing applies outside the supported game version.
        if (!MINECRAFT.equals(running())) return List.of();
        // World mixins are returned without looking at the side.
        if (world) return WORLD;
        // The client list is returned only when Mixin reports the client side; a client package on
        // a dedicated server gets an empty list.
        boolean client = MixinEnvironment.getCurrentEnvironment().getSide() == MixinEnvironment.Side.CLIENT;
        return client ? CLIENT : List.of();
    }

    /** The running game's version, or an empty string if the loader's classes can't be linked. */
    private static String running() {
        try {
            // If the loader's classes can't be linked, the empty string never equals MINECRAFT, so
            // getMixins applies nothing.
            return FMLLoader.versionInfo().mcVersion();
        } catch (LinkageError otherLoader) {
            return "";
        }
    }

    @Override public void onLoad(String mixinPackage) {
        // The match needs dots on both sides: "a.b.client.mixin" is a client package, but a
        // package ending in ".client" counts as world.
        world = !mixinPackage.contains(".client.");
    }

    /**
     * No refmap is named, and shouldApplyMixin approves every mixin that getMixins already listed.
     */
    @Override public String getRefMapperConfig() { return null; }
    @Override public boolean shouldApplyMixin(String targetClassName, String mixinClassName) { return true; }
    @Override public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}
    @Override public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
    @Override public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}
}
