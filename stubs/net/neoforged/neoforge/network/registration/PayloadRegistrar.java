// Stand-in: records payload channels (version, optional, direction, codec, handler).
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import standin.Net;

public class PayloadRegistrar {
    private final String version;
    private final boolean optional;
    public PayloadRegistrar(String version) { this(version, false); }
    private PayloadRegistrar(String version, boolean optional) { this.version = version; this.optional = optional; }
    public PayloadRegistrar optional() { return new PayloadRegistrar(version, true); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { return add(type, codec, handler, true); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { return add(type, codec, handler, false); }
    private PayloadRegistrar add(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler, boolean toClient) {
        if (Net.CHANNELS.putIfAbsent(type.id(), new Net.Channel(type, codec, handler, toClient, version, optional)) != null) throw new IllegalStateException("Duplicate payload " + type.id());
        return this;
    }
}
