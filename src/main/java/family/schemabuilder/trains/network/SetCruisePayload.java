/*
 * Sets a furnace cart's cruise gear from its GUI. handle runs on the server thread and writes only
 * when all of these hold: the player's open menu is for the same cart id and is still valid, the
 * id resolves to a furnace minecart, and that cart is within 8 blocks (squared distance 64). The
 * value lands in the cart's train data, which CruiseController reads.
 */
package family.schemabuilder.trains.network;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.gui.FurnaceCartMenu;
import family.schemabuilder.trains.registry.TRAttachments;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SetCruisePayload(int cartId, byte gear) implements CustomPacketPayload {
    public static final Type<SetCruisePayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("schema_builder", "set_cruise"));
    public static final StreamCodec<ByteBuf, SetCruisePayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, SetCruisePayload::cartId,
            ByteBufCodecs.BYTE, SetCruisePayload::gear,
            SetCruisePayload::new);

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(SetCruisePayload payload, IPayloadContext ctx) {
        ctx.enqueueWork(() -> {
            if (!(ctx.player().containerMenu instanceof FurnaceCartMenu menu)
                    || menu.cartId() != payload.cartId() || !menu.stillValid(ctx.player())) return;
            if (!(ctx.player().level().getEntity(payload.cartId()) instanceof MinecartFurnace cart)) return;
            if (ctx.player().distanceToSqr(cart) > 64) return;
            // gear is a signed byte, so negative values clamp to 0; the cap is truncated by the
            // int cast, e.g. a cap of 7.9 allows at most 7.
            cart.getData(TRAttachments.TRAIN_DATA).cruise =
                    Mth.clamp(payload.gear(), 0, (int) TRConfig.speedCap());
        });
    }
}
