/*
 * Carries one new coupling to the receiving side and copies it into both carts' TrainData there,
 * so each cart's front and back UUIDs mirror the link.
 */
package family.schemabuilder.trains.network;

import family.schemabuilder.trains.registry.TRAttachments;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Entity ids of two coupled carts, front one first, so the client knows which carts are linked. */
public record TrainLinkPayload(int front, int back) implements CustomPacketPayload {
    public static final Type<TrainLinkPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("schema_builder", "train_link"));
    /**
     * The wire form is two var-ints, front then back, in the same order the constructor takes
     * them.
     */
    public static final StreamCodec<ByteBuf, TrainLinkPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, TrainLinkPayload::front,
            ByteBufCodecs.VAR_INT, TrainLinkPayload::back,
            TrainLinkPayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(TrainLinkPayload payload, IPayloadContext ctx) {
        // Entity lookups and attachment writes run on the game thread, not on the network thread
        // that delivered the packet.
        ctx.enqueueWork(() -> {
            Level level = ctx.player().level();
            // If either id is not loaded in the receiver's level, the link is dropped.
            if (level.getEntity(payload.front()) instanceof AbstractMinecart f
                    && level.getEntity(payload.back()) instanceof AbstractMinecart b) {
                f.getData(TRAttachments.TRAIN_DATA).back = b.getUUID();
                b.getData(TRAttachments.TRAIN_DATA).front = f.getUUID();
            }
        });
    }
}
