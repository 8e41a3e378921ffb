package family.schemabuilder.trains.train;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.phys.Vec3;

/** Per-cart server state that is not saved. Dropped when the cart leaves the level. */
public final class TrainRuntime {
    private static final Map<AbstractMinecart, TrainRuntime> ALL = new WeakHashMap<>();

    public double controlledSpeed;
    public UUID driver;
    public byte inputMask;
    public long lastInputTick;
    public Vec3 tickStart;
    /** The head's rail direction as last commanded by cruise control. */
    public Vec3 heading = Vec3.ZERO;
    public boolean wasMoving, pathSeeded, destroying;
    /** The head's recent positions, oldest first; trailers follow it. */
    public final Path path = new Path();

    public static TrainRuntime get(AbstractMinecart cart) {
        return ALL.computeIfAbsent(cart, c -> new TrainRuntime());
    }

    public static void remove(AbstractMinecart cart) {
        ALL.remove(cart);
    }

    public static final class Path {
        // Points closer than MIN_STEP are skipped, so MAX_POINTS covers at least 200 blocks.
        private static final int MAX_POINTS = 2048;
        private static final double MIN_STEP = 0.1;
        private final ArrayDeque<Vec3> points = new ArrayDeque<>();

        public void clear() {
            points.clear();
        }

        public void record(Vec3 pos) {
            if (!points.isEmpty() && points.getLast().subtract(pos).length() < MIN_STEP) return;
            points.addLast(pos);
            if (points.size() > MAX_POINTS) points.removeFirst();
        }

        /** The point that far behind the head along the path, or null when the path is shorter. */
        public Vec3 sample(double distanceBehindHead, Vec3 headPosition) {
            Vec3 at = headPosition;
            double left = Math.max(0, distanceBehindHead);
            for (Iterator<Vec3> it = points.descendingIterator(); it.hasNext(); ) {
                Vec3 p = it.next();
                double d = p.subtract(at).length();
                if (d > 0 && left <= d) return at.lerp(p, left / d);
                left -= d;
                at = p;
            }
            return null;
        }
    }
}
