// Stand-in host: the payload channels and their delivery, each payload encoded and decoded by its StreamCodec.
package standin;
import io.netty.buffer.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.neoforged.neoforge.network.handling.*;
@SuppressWarnings("unchecked")
public final class Net {
    public record Channel(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler, boolean toClient, String version, boolean optional) {}
    public static final Map<ResourceLocation, Channel> CHANNELS = new LinkedHashMap<>();
    static final Queue<Runnable> INBOX = new ConcurrentLinkedQueue<>();
    record Context(ServerPlayer player, boolean toClient) implements IPayloadContext {
        public void reply(CustomPacketPayload m) { send(player, m, !toClient); }
        /**
         * Runs the task at once on the calling thread and returns an already completed future,
         * unlike NeoForge, which hands the work to the main thread to run later.
         */
        public CompletableFuture<Void> enqueueWork(Runnable r) { r.run(); return CompletableFuture.completedFuture(null); }
    }
    public static void send(ServerPlayer p, CustomPacketPayload m, boolean toClient) {
        var id = m.type().id();
        var c = CHANNELS.get(id);
        if (c == null || c.toClient != toClient) throw new IllegalStateException("No " + (toClient ? "clientbound" : "serverbound") + " payload " + id);
        if (p == null || p.hasDisconnected() || !p.connection.hasChannel(c.type)) return;
        var k = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) c.codec;
        var b = new RegistryFriendlyByteBuf(Unpooled.buffer(), p.registryAccess());
        k.encode(b, m);
        var copy = k.decode(b);
        if (b.isReadable()) throw new IllegalStateException("Payload " + id + " left " + b.readableBytes() + " bytes unread");
        INBOX.add(() -> { if (!p.hasDisconnected()) ((IPayloadHandler<CustomPacketPayload>) c.handler).handle(copy, new Context(p, toClient)); });
    }
    public static void deliver() { for (Runnable r; (r = INBOX.poll()) != null; ) r.run(); }
}
