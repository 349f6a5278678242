// Stand-in for NeoForge: the Mixin host service and global properties that
// sponge-mixin's MixinEnvironment needs; the side is the loader's dist.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import net.neoforged.api.distmarker.Dist;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.ReEntranceLock;

public class FMLMixinService implements IMixinService, IGlobalPropertyService {
    private static final Map<String, Object> PROPERTIES = new ConcurrentHashMap<>();

    public String getName() { return "NeoForge stand-in"; }
    public boolean isValid() { return true; }
    public String getSideName() { return FMLEnvironment.dist == Dist.CLIENT ? "CLIENT" : "SERVER"; }
    public void prepare() {}
    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.PREINIT; }
    public void offer(IMixinInternal internal) {}
    public void init() {}
    public void beginPhase() {}
    public void checkEnv(Object bootSource) {}
    /**
     * A new lock each call, so re-entrance depth is never shared; Mixin's abstract service returns
     * one lock held in a field.
     */
    public ReEntranceLock getReEntranceLock() { return new ReEntranceLock(1); }
    /**
     * These providers, the class tracker and the audit trail are null here, unlike a working Mixin
     * service, which supplies them to load and transform classes.
     */
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
    public InputStream getResourceAsStream(String name) { return null; }
    public MixinEnvironment.CompatibilityLevel getMinCompatibilityLevel() { return null; }
    public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() { return null; }
    public ILogger getLogger(String name) { return new LoggerAdapterDefault(name); }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { public String toString() { return name; } }; }
    @SuppressWarnings("unchecked") public <T> T getProperty(IPropertyKey key) { return (T) PROPERTIES.get(key.toString()); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key.toString(), value); }
    public <T> T getProperty(IPropertyKey key, T fallback) { T value = getProperty(key); return value != null ? value : fallback; }
    public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(getProperty(key, (Object) fallback)); }
}
