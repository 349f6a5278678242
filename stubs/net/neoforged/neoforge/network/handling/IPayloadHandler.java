// Stand-in for NeoForge 1.21.1 (not the real loader): a payload handler.
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
