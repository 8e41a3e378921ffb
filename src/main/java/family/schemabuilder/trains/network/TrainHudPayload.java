package family.schemabuilder.trains.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Sent to riders every 5 ticks. fuel is the reserve as a fraction, state a TrainState ordinal. */
public record TrainHudPayload(float cruise, float fuel, boolean furnace, int state) implements CustomPacketPayload {
    public static final Type<TrainHudPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("schema_builder", "train_hud"));
    public static final StreamCodec<ByteBuf, TrainHudPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.FLOAT, TrainHudPayload::cruise,
            ByteBufCodecs.FLOAT, TrainHudPayload::fuel,
            ByteBufCodecs.BOOL, TrainHudPayload::furnace,
            ByteBufCodecs.VAR_INT, TrainHudPayload::state,
            TrainHudPayload::new);
    /** The last one received on the client; the HUD draws it while the player rides. */
    public static TrainHudPayload last;

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(TrainHudPayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> last = payload);
    }
}
