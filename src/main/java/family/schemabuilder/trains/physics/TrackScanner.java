package family.schemabuilder.trains.physics;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.minecraft.world.phys.Vec3;

/** Follows rail shapes block by block. Two rails connect only when each leads to the other. */
public final class TrackScanner {
    /** Blocks along the track to the first curve, slope and unloaded chunk ahead, or -1. */
    public record Scan(int distCurve, int distSlope, int distUnloaded) {}

    public static BlockPos findRail(Level level, BlockPos pos) {
        if (isRail(level, pos)) return pos;
        return isRail(level, pos.below()) ? pos.below() : null;
    }

    public static Scan scan(Level level, AbstractMinecart head, Vec3 dir, int range) {
        int curve = -1, slope = -1, unloaded = -1;
        BlockPos pos = findRail(level, head.blockPosition());
        Direction in = null;
        for (int i = 0; pos != null && i <= range; i++) {
            RailShape s = shape(level, head, pos);
            if (curve < 0 && CruiseController.isCurve(s)) curve = i;
            if (slope < 0 && s.isAscending()) slope = i;
            Direction[] ex = exits(s);
            // The first rail is left along dir, every later one by the end it was not entered by.
            Direction out = in == null ? (dot(ex[0], dir) >= dot(ex[1], dir) ? ex[0] : ex[1]) : ex[0] == in ? ex[1] : ex[0];
            if (!level.hasChunkAt(pos.relative(out))) { unloaded = i + 1; break; }
            pos = next(level, head, pos, out);
            in = out.getOpposite();
        }
        return new Scan(curve, slope, unloaded);
    }

    /**
     * to, projected onto the rail at from or a rail connected to it (the nearest within a block),
     * else null.
     */
    public static Vec3 projectConnectedStep(Level level, AbstractMinecart cart, Vec3 from, Vec3 to) {
        BlockPos start = findRail(level, BlockPos.containing(from));
        if (start == null) return null;
        Vec3 best = null;
        double bestDist = 1.0;
        for (BlockPos rail : around(level, cart, start)) {
            // The point on the rail's centre line nearest to, kept just inside its block.
            double cx = rail.getX() + 0.5, cz = rail.getZ() + 0.5;
            for (Direction e : exits(shape(level, cart, rail))) {
                double t = Math.max(0, Math.min(0.499, (to.x - cx) * e.getStepX() + (to.z - cz) * e.getStepZ()));
                Vec3 p = new Vec3(cx + t * e.getStepX(), rail.getY() + 0.5, cz + t * e.getStepZ());
                double d = (p.x - to.x) * (p.x - to.x) + (p.z - to.z) * (p.z - to.z);
                if (d < bestDist) { bestDist = d; best = p; }
            }
        }
        return best == null ? null : cart.getPos(best.x, best.y, best.z);
    }

    /** True when the rail at to is the rail at from or one connected to it. */
    public static boolean connectedStep(Level level, AbstractMinecart cart, Vec3 from, Vec3 to) {
        BlockPos start = findRail(level, BlockPos.containing(from)), end = findRail(level, BlockPos.containing(to));
        return start != null && end != null && around(level, cart, start).contains(end);
    }

    private static List<BlockPos> around(Level level, AbstractMinecart cart, BlockPos rail) {
        List<BlockPos> list = new ArrayList<>(List.of(rail));
        for (Direction e : exits(shape(level, cart, rail))) {
            BlockPos n = next(level, cart, rail, e);
            if (n != null) list.add(n);
        }
        return list;
    }

    /** The rail reached by leaving pos through e, if that rail leads back to pos. */
    private static BlockPos next(Level level, AbstractMinecart cart, BlockPos pos, Direction e) {
        BlockPos n = reach(level, cart, pos, e);
        return n != null && pos.equals(reach(level, cart, n, e.getOpposite())) ? n : null;
    }

    private static BlockPos reach(Level level, AbstractMinecart cart, BlockPos pos, Direction e) {
        RailShape s = shape(level, cart, pos);
        Direction[] ex = exits(s);
        if (ex[0] != e && ex[1] != e) return null;
        BlockPos n = pos.relative(e);
        // Up a slope the next rail is one higher; otherwise level or one lower.
        if (e == up(s)) return isRail(level, n.above()) ? n.above() : null;
        return findRail(level, n);
    }

    private static boolean isRail(Level level, BlockPos pos) {
        return level.getBlockState(pos).getBlock() instanceof BaseRailBlock;
    }

    private static RailShape shape(Level level, AbstractMinecart cart, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        return ((BaseRailBlock) state.getBlock()).getRailDirection(state, level, pos, cart);
    }

    private static Direction[] exits(RailShape s) {
        return switch (s) {
            case NORTH_SOUTH, ASCENDING_NORTH, ASCENDING_SOUTH -> new Direction[]{Direction.NORTH, Direction.SOUTH};
            case EAST_WEST, ASCENDING_EAST, ASCENDING_WEST -> new Direction[]{Direction.EAST, Direction.WEST};
            case SOUTH_EAST -> new Direction[]{Direction.SOUTH, Direction.EAST};
            case SOUTH_WEST -> new Direction[]{Direction.SOUTH, Direction.WEST};
            case NORTH_WEST -> new Direction[]{Direction.NORTH, Direction.WEST};
            case NORTH_EAST -> new Direction[]{Direction.NORTH, Direction.EAST};
        };
    }

    /** The raised end of a slope, else null. */
    private static Direction up(RailShape s) {
        return switch (s) {
            case ASCENDING_EAST -> Direction.EAST;
            case ASCENDING_WEST -> Direction.WEST;
            case ASCENDING_NORTH -> Direction.NORTH;
            case ASCENDING_SOUTH -> Direction.SOUTH;
            default -> null;
        };
    }

    private static double dot(Direction e, Vec3 v) {
        return e.getStepX() * v.x + e.getStepZ() * v.z;
    }

    private TrackScanner() {}
}
