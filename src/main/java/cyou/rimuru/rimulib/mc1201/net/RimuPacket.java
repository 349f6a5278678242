/*
 * Bundles a packet's id, payload class and wire codecs, and keeps a registry for finding a
 * declaration from a payload object. Each of(id, …) call, under LOCK, prepends a new declaration
 * to a newest-first chain and stores it in BY_CLASS. of(payload) then looks up BY_CLASS by the
 * payload's exact class and falls back to walking the chain. Declaring a class a second time
 * replaces its BY_CLASS entry, so lookups return the newest declaration.
 */
package cyou.rimuru.rimulib.mc1201.net;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

/**
 * One packet declaration: identity, payload type and wire codecs. Declared once,
 * referenced everywhere else - the c2s/s2c/receive/client calls in
 * {@link RimuNet} never repeat the id/encode/decode boilerplate.
 *
 * @param <T> the payload type
 */
public final class RimuPacket<T> {
    private final ResourceLocation id;
    private final Class<T> type;
    private final BiConsumer<T, FriendlyByteBuf> write;
    private final Function<FriendlyByteBuf, T> read;

    /** The declaration made just before this one; the chain runs newest-first. */
    private final RimuPacket<?> before;

    private RimuPacket(ResourceLocation id, Class<T> type, BiConsumer<T, FriendlyByteBuf> write,
                       Function<FriendlyByteBuf, T> read, RimuPacket<?> before) {
        this.id = id;
        this.type = type;
        this.write = write;
        this.read = read;
        this.before = before;
    }

    /**
     * Declares the packet.
     *
     * @param id    the wire id
     * @param type  the payload type this declaration answers for
     * @param write writes the payload
     * @param read  reads the payload back
     * @param <T>   the payload type
     * @return the declaration
     *
     * @see RimuNet
     */
    public static <T> RimuPacket<T> of(ResourceLocation id, Class<T> type,
            BiConsumer<T, FriendlyByteBuf> write, Function<FriendlyByteBuf, T> read) {
        synchronized (LOCK) {
            // The new kind links to the current head, so declaring A and then B leaves newest = B
            // and B.before = A.
            RimuPacket<T> kind = new RimuPacket<>(id, type, write, read, newest);
            newest = kind;
            BY_CLASS.put(type, kind);
            return kind;
        }
    }

    // The most recent declaration, head of the newest-first chain.
    private static RimuPacket<?> newest;

    /**
     * Keyed by exact class and read without the lock; each declaration, or a chain hit in find(),
     * writes to it.
     */
    private static final Map<Class<?>, RimuPacket<?>> BY_CLASS = new ConcurrentHashMap<>();

    private static final Object LOCK = new Object();

    /**
     * Looks up the declaration for a payload's class.
     *
     * @param payload the payload
     * @param <T>     the payload type
     * @return its declaration
     * @throws IllegalArgumentException if no declaration exists for the payload's class
     */
    @SuppressWarnings("unchecked")
    public static <T> RimuPacket<T> of(T payload) {
        // A null payload throws NullPointerException here. A subclass of a declared type is not
        // matched unless it was declared itself.
        Class<?> type = payload.getClass();
        RimuPacket<?> kind = BY_CLASS.get(type);
        if (kind == null) {
            // On a cache miss, the chain is walked under the lock; any hit is stored back into
            // BY_CLASS for the next call.
            kind = find(type);
        }
        if (kind == null) {
            throw new IllegalArgumentException("No packet kind for " + type.getName());
        }
        return (RimuPacket<T>) kind;
    }

    /**
     * Finds a type's declaration by walking the chain newest-first, and caches
     * what it finds.
     *
     * @param type the payload type to find
     *
     * @return the newest declaration of this type, or null
     */
    private static RimuPacket<?> find(Class<?> type) {
        synchronized (LOCK) {
            for (RimuPacket<?> kind = newest; kind != null; kind = kind.before) {
                // Compares Class objects by identity, so only an exact type matches; the first hit
                // is the newest declaration.
                if (kind.type == type) {
                    BY_CLASS.put(type, kind);
                    return kind;
                }
            }
            return null;
        }
    }

    public ResourceLocation id() {
        return id;
    }

    public Class<T> type() {
        return type;
    }

    public void write(T payload, FriendlyByteBuf buf) {
        write.accept(payload, buf);
    }

    public T read(FriendlyByteBuf buf) {
        return read.apply(buf);
    }
}
