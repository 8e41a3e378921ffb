/*
 * Registers an optional two-message exchange on channel version "fixitdad-1". The server sends a
 * Request carrying a nonce, and a client answers through FixItDadClient.reply. The client's
 * Response carries the same nonce plus a JSON string and is handed, with the sending player, to
 * FixItDadReports.receive. Because the registrar is optional, a peer without this channel can
 * still connect.
 */
package family.schemabuilder;

import java.util.UUID;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

final class FixItDadNetwork {
    /**
     * Limit on the JSON string on both encode and decode; writeUtf and readUtf throw on a longer
     * string rather than truncating it.
     */
    static final int MAX_CLIENT_CHARS = 6_000;

    static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("fixitdad-1").optional();
        registrar.playToClient(Request.TYPE, Request.CODEC, (Request payload, IPayloadContext context) -> {
            // The handler is registered on both sides, so this dist check keeps a dedicated server
            // from calling into client-side code.
            if (FMLEnvironment.dist.isClient()) {
                FixItDadClient.reply(payload, context);
            }
        });
        registrar.playToServer(Response.TYPE, Response.CODEC, (Response payload, IPayloadContext context) -> {
            Player sender = context.player();
            // A Response whose context player is not a ServerPlayer is dropped without any reply.
            if (!(sender instanceof ServerPlayer player)) {
                return;
            }
            FixItDadReports.receive(player, payload);
        });
    }

    record Request(UUID nonce) implements CustomPacketPayload {
        static final Type<Request> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(
                "schema_builder", "fixitdad_request"));
        /**
         * The wire format is only the 16-byte UUID, written and read in the same order.
         */
        static final StreamCodec<RegistryFriendlyByteBuf, Request> CODEC = StreamCodec.of(
                (buffer, payload) -> buffer.writeUUID(payload.nonce),
                buffer -> new Request(buffer.readUUID()));
        @Override public Type<Request> type() { return TYPE; }
    }

    record Response(UUID nonce, String json) implements CustomPacketPayload {
        static final Type<Response> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(
                "schema_builder", "fixitdad_response"));
        static final StreamCodec<RegistryFriendlyByteBuf, Response> CODEC = StreamCodec.of(
                (buffer, payload) -> {
                    buffer.writeUUID(payload.nonce);
                    buffer.writeUtf(payload.json, MAX_CLIENT_CHARS);
                },
                buffer -> new Response(buffer.readUUID(), buffer.readUtf(MAX_CLIENT_CHARS)));
        @Override public Type<Response> type() { return TYPE; }
    }
}
