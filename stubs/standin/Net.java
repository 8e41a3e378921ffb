// Stand-in host: the payload channels and their delivery, each payload encoded and decoded by its StreamCodec.
package standin;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.*;

public final class Net {
    public record Channel(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler, boolean toClient, String version, boolean optional) {}
    public static final Map<ResourceLocation, Channel> CHANNELS = new LinkedHashMap<>();
    private static final Queue<Runnable> INBOX = new ConcurrentLinkedQueue<>();

    record Context(ServerPlayer player, boolean toClient) implements IPayloadContext {
        public void reply(CustomPacketPayload payload) { send(player, payload, !toClient); }
        public CompletableFuture<Void> enqueueWork(Runnable task) { task.run(); return CompletableFuture.completedFuture(null); }
    }

    @SuppressWarnings("unchecked")
    public static void send(ServerPlayer player, CustomPacketPayload payload, boolean toClient) {
        Channel c = CHANNELS.get(payload.type().id());
        if (c == null || c.toClient != toClient) throw new IllegalStateException("No " + (toClient ? "clientbound" : "serverbound") + " payload " + payload.type().id());
        if (player == null || player.hasDisconnected() || !player.connection.hasChannel(c.type)) return;
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) c.codec;
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.registryAccess());
        codec.encode(buf, payload);
        CustomPacketPayload copy = codec.decode(buf);
        if (buf.isReadable()) throw new IllegalStateException("Payload " + c.type.id() + " left " + buf.readableBytes() + " bytes unread");
        INBOX.add(() -> { if (!player.hasDisconnected()) ((IPayloadHandler<CustomPacketPayload>) c.handler).handle(copy, new Context(player, toClient)); });
    }

    public static void deliver() { for (Runnable r; (r = INBOX.poll()) != null; ) r.run(); }
}
