/*
 * Drives a train from its head cart once per call. It validates the driver and train and turns the
 * drive mask into a cruise setpoint. It then spends fuel and picks a speed that stays under a
 * braking envelope, built from the rail under the head and a scan of the track ahead. Speeds are
 * per second, since each tick applies one twentieth as delta movement. Transient control lives in
 * TrainRuntime, while cruise, fuel and state persist in the head's TRAIN_DATA attachment; stop
 * zeroes every car.
 */
package family.schemabuilder.trains.physics;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.gui.FuelInventory;
import family.schemabuilder.trains.network.DriveInputPayload;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;
import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;
import family.schemabuilder.trains.train.TrainState;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PoweredRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

public final class CruiseController {
    public static void tick(ServerLevel level, AbstractMinecart head, List<AbstractMinecart> train) {
        TrainRuntime rt = TrainRuntime.get(head);
        TrainData data = head.getData(TRAttachments.TRAIN_DATA);
        // The train only runs while the recorded driver is alive, rides as first
        // passenger of a cart in this train and has sent input recently;
        // otherwise control is released and everything stops.
        Player driver = rt.driver == null ? null : level.getPlayerByUUID(rt.driver);
        boolean validDriver = driver != null && driver.isAlive() && !driver.isSpectator()
                && driver.getVehicle() instanceof AbstractMinecart rider
                && train.contains(rider) && rider.getFirstPassenger() == driver
                && level.getGameTime() - rt.lastInputTick <= DriveInputPayload.INPUT_TIMEOUT_TICKS;
        if (!(head instanceof MinecartFurnace) || !TrainGraph.complete(level, train) || !validDriver) {
            rt.inputMask = 0; rt.driver = null; stop(train); return;
        }
        BlockPos railPos = TrackScanner.findRail(level, head.blockPosition());
        // A missing rail or unloaded chunks stop the train but keep the driver recorded, so
        // driving resumes once the area loads.
        if (railPos == null || !loadedCorridor(level, train)) { stop(train); return; }
        BlockState railState = level.getBlockState(railPos);
        RailShape shape = ((BaseRailBlock) railState.getBlock()).getRailDirection(railState, level, railPos, head);
        boolean fwd = (rt.inputMask & DriveInputPayload.FWD) != 0;
        boolean back = (rt.inputMask & DriveInputPayload.BACK) != 0;
        boolean braking = (rt.inputMask & DriveInputPayload.BRAKE) != 0;
        // Clamping into [0, cap] keeps a controlledSpeed left over from a higher cap from carrying
        // over.
        double speed = Math.max(0, Math.min(rt.controlledSpeed, TRConfig.speedCap()));
        data.cruise = Double.isFinite(data.cruise) ? data.cruise : 0;
        data.cruise = Math.max(0, Math.min(data.cruise, TRConfig.speedCap()));
        // Back lowers cruise starting from the lower of cruise and actual speed, and forward
        // raises it from the higher, so held keys act from where the train really is; e.g. cruise
        // 8, speed 3, brake force 10 gives back = max(0, 3 - 0.5) = 2.5.
        if (braking) data.cruise = 0;
        else if (back) data.cruise = Math.max(0, Math.min(data.cruise, speed) - TRConfig.BRAKE_FORCE.get() / 20.0);
        else if (fwd) data.cruise = Math.min(TRConfig.speedCap(), Math.max(data.cruise, speed) + TRConfig.ACCELERATION.get() / 20.0);
        data.fuel = Double.isFinite(data.fuel) && data.fuel >= 0 ? Math.min(TRConfig.FUEL_CAPACITY.get(), data.fuel) : 0;
        // A fuel item is consumed only when fuel is under 1 and cruise asks for motion, refilling
        // to full capacity.
        if (data.fuel < 1 && data.cruise > 0 && FuelInventory.isFuel(data.fuelItem)) { data.fuelItem.shrink(1); data.fuel = TRConfig.FUEL_CAPACITY.get(); }
        if (data.fuel < 1) { stop(train); return; }
        Vec3 motion = head.getDeltaMovement();
        // Heading falls back from current motion, to the vector from the second car to the head,
        // to the driver's look direction when a single car is standing still.
        Vec3 want = motion.horizontalDistanceSqr() > 1.0e-6 ? motion : train.size() > 1 ? head.position().subtract(train.get(1).position()) : driver.getLookAngle();
        Vec3 dir = snapToRail(want, shape);
        double envelope = TRConfig.speedCap();
        if (isCurve(shape)) envelope = Math.min(envelope, TRConfig.CURVE_LIMIT.get());
        if (shape.isAscending()) envelope = Math.min(envelope, TRConfig.SLOPE_LIMIT.get());
        // An unpowered powered rail forces a stop unless forward is held.
        if (railState.is(Blocks.POWERED_RAIL) && !railState.getValue(PoweredRailBlock.POWERED) && !fwd) envelope = 0;
        // Scan range is the stopping distance v²/(2·brake) plus 12 blocks; e.g. v = 8, brake 4
        // gives 64/8 + 12 = 20.
        int range = (int) Math.ceil((speed * speed) / (2 * TRConfig.BRAKE_FORCE.get()) + 12);
        var scan = TrackScanner.scan(level, head, dir, range);
        if (scan.distCurve() >= 0) envelope = limitForDistance(envelope, scan.distCurve(), TRConfig.CURVE_LIMIT.get());
        if (scan.distSlope() >= 0) envelope = limitForDistance(envelope, scan.distSlope(), TRConfig.SLOPE_LIMIT.get());
        if (scan.distUnloaded() >= 0) envelope = limitForDistance(envelope, scan.distUnloaded(), 0);
        double target = Math.min(data.cruise, envelope);
        // Speed moves toward target by one tick of acceleration, or one tick of normal or
        // emergency braking, without overshooting it.
        double next = speed < target ? Math.min(target, speed + TRConfig.ACCELERATION.get() / 20.0)
                : Math.max(target, speed - (braking ? TRConfig.EMERGENCY_BRAKE.get() : TRConfig.BRAKE_FORCE.get()) / 20.0);
        next = Math.min(next, envelope);
        // Small residual speeds snap to zero so the train does not creep.
        if (next < 0.02) next = 0;
        rt.controlledSpeed = next;
        // BRAKING is shown while brake is held or speed is still above target.
        data.state = braking || next > target ? TrainState.BRAKING.ordinal() : TrainState.CRUISING.ordinal();
        rt.heading = dir;
        head.setDeltaMovement(dir.scale(next / 20.0));
    }

    /**
     * Returns the highest speed from which braking at BRAKE_FORCE still reaches safeSpeed within
     * distance minus the safety margin, v = sqrt(s² + 2·a·d); e.g. safe 4, brake 4, distance 5,
     * margin 1 gives sqrt(16 + 32) ≈ 6.93.
     */
    private static double limitForDistance(double current, double distance, double safeSpeed) {
        double d = Math.max(0, distance - TRConfig.BRAKE_SAFETY_MARGIN.get());
        return Math.min(current, Math.sqrt(safeSpeed * safeSpeed + 2 * TRConfig.BRAKE_FORCE.get() * d));
    }

    /**
     * Requires loaded chunks at offsets of 0 and ±2 blocks in x and z around every car's position.
     */
    public static boolean loadedCorridor(ServerLevel level, List<AbstractMinecart> train) {
        for (AbstractMinecart c : train) {
            BlockPos pos = c.blockPosition();
            for (int x : new int[]{-2, 0, 2}) for (int z : new int[]{-2, 0, 2})
                if (!level.hasChunkAt(pos.offset(x, 0, z))) return false;
        }
        return true;
    }

    /**
     * Clears cruise, controlled speed and motion on every car, not just the head, so trailing cars
     * do not coast on.
     */
    public static void stop(List<AbstractMinecart> train) {
        for (AbstractMinecart c : train) {
            c.getData(TRAttachments.TRAIN_DATA).cruise = 0;
            TrainRuntime.get(c).controlledSpeed = 0;
            c.setDeltaMovement(Vec3.ZERO);
        }
    }

    public static boolean isCurve(RailShape s) {
        return s == RailShape.SOUTH_EAST || s == RailShape.SOUTH_WEST || s == RailShape.NORTH_WEST || s == RailShape.NORTH_EAST;
    }

    /**
     * Straight and sloped rails give an axis unit vector signed by want, with a zero component
     * counting as positive. Curves keep want's normalized horizontal part, or +z when it is nearly
     * zero.
     */
    public static Vec3 snapToRail(Vec3 want, RailShape shape) {
        return switch (shape) {
            case EAST_WEST, ASCENDING_EAST, ASCENDING_WEST -> new Vec3(want.x >= 0 ? 1 : -1, 0, 0);
            case NORTH_SOUTH, ASCENDING_NORTH, ASCENDING_SOUTH -> new Vec3(0, 0, want.z >= 0 ? 1 : -1);
            default -> new Vec3(want.x, 0, want.z).lengthSqr() < 1.0e-6 ? new Vec3(0, 0, 1) : new Vec3(want.x, 0, want.z).normalize();
        };
    }

    private CruiseController() {}
}
