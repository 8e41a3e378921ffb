// Stand-in: records payload channels (version, optional, direction, codec, handler).
package net.neoforged.neoforge.network.registration;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;
import standin.*;
public class PayloadRegistrar {
    private final String version;
    private final boolean optional;
    public PayloadRegistrar(String v) { this(v, false); }
    private PayloadRegistrar(String v, boolean o) { version = v; optional = o; }
    public PayloadRegistrar optional() { return new PayloadRegistrar(version, true); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, IPayloadHandler<T> h) { return add(t, c, h, true); }
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> t, StreamCodec<? super RegistryFriendlyByteBuf, T> c, IPayloadHandler<T> h) { return add(t, c, h, false); }
    private PayloadRegistrar add(CustomPacketPayload.Type<?> t, StreamCodec<? super RegistryFriendlyByteBuf, ?> c, IPayloadHandler<?> h, boolean toClient) {
        if (Net.CHANNELS.putIfAbsent(t.id(), new Net.Channel(t, c, h, toClient, version, optional)) != null) throw new IllegalStateException("Duplicate payload " + t.id());
        return this;
    }
}
