/*
 * Carries a client's drive-key bitmask to the server. handle defers the work to the server thread,
 * where apply decides whether the sender may take control of the train it rides. apply checks the
 * rider and the mask, orders the cars from the ridden cart, and requires a complete train headed
 * by a furnace minecart. It then records the mask, the driver and the tick in that head's runtime
 * state, which CruiseController reads each tick.
 */
package family.schemabuilder.trains.network;

import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record DriveInputPayload(byte mask) implements CustomPacketPayload {
    /**
     * Bit flags combined into mask; a mask with any other bit set is rejected by apply.
     */
    public static final byte FWD = 1, BACK = 2, BRAKE = 4;
    public static final Type<DriveInputPayload> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("schema_builder", "drive_input"));
    public static final StreamCodec<ByteBuf, DriveInputPayload> STREAM_CODEC = ByteBufCodecs.BYTE.map(DriveInputPayload::new, DriveInputPayload::mask);
    /**
     * Input older than this many game ticks no longer holds control; CruiseController uses the
     * same limit to release a silent driver.
     */
    public static final int INPUT_TIMEOUT_TICKS = 20;

    @Override public Type<? extends CustomPacketPayload> type() { return TYPE; }

    public static void handle(DriveInputPayload payload, IPayloadContext ctx) {
        // Queuing the work keeps entity and train state access on the server thread; senders that
        // are not server players are ignored.
        ctx.enqueueWork(() -> { if (ctx.player() instanceof ServerPlayer player) apply(player, payload.mask()); });
    }

    public static boolean apply(ServerPlayer player, byte mask) {
        if (player.isSpectator() || !player.isAlive() || (mask & ~(FWD | BACK | BRAKE)) != 0
                || !(player.getVehicle() instanceof AbstractMinecart cart) || cart.getFirstPassenger() != player) return false;
        ServerLevel level = player.serverLevel();
        List<AbstractMinecart> train = TrainGraph.ordered(level, cart);
        if (!TrainGraph.complete(level, train) || !(train.getFirst() instanceof MinecartFurnace)) return false;
        var rt = TrainRuntime.get(train.getFirst());
        // A zero mask (all keys released) counts only from the current driver, so an idle
        // passenger cannot take control by sending nothing.
        if (mask == 0 && !player.getUUID().equals(rt.driver)) return false;
        // Another rider keeps control while their input is within the timeout and they still ride
        // a cart of this train; e.g. with their last input at tick 100, a challenger is refused at
        // tick 120 (difference 20) and accepted at tick 121.
        if (rt.driver != null && !rt.driver.equals(player.getUUID()) && level.getGameTime() - rt.lastInputTick <= INPUT_TIMEOUT_TICKS) {
            Player other = level.getPlayerByUUID(rt.driver);
            if (other != null && other.getVehicle() instanceof AbstractMinecart v && train.contains(v)) {
                return false;
            }
        }
        rt.inputMask = mask;
        rt.driver = player.getUUID();
        rt.lastInputTick = level.getGameTime();
        return true;
    }
}
