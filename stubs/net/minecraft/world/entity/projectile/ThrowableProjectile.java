// Stand-in: a thrown projectile with drag and gravity that hits the first non-air block on its path.
package net.minecraft.world.entity.projectile;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class ThrowableProjectile extends Projectile {
    private static final Direction[] FACES = {Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH};
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }
    protected double getDefaultGravity() { return .03; }
    public void tick() {
        super.tick();
        Vec3 from = position(), d = getDeltaMovement();
        // Only blocks are checked in this stub; Minecraft's throwables also hit entities along the
        // path.
        var hit = firstBlock(from, d);
        if (hit != null) { setPos(hit.getLocation()); onHit(hit); } else setPos(from.add(d));
        if (isRemoved()) return;
        // Drag is always 0.99 here, while Minecraft uses 0.8 when the projectile is in water.
        d = getDeltaMovement().scale(.99);
        setDeltaMovement(isNoGravity() ? d : d.add(0, -getDefaultGravity(), 0));
    }
    private BlockHitResult firstBlock(Vec3 from, Vec3 d) {
        double[] p = {from.x, from.y, from.z}, v = {d.x, d.y, d.z}, t = new double[3], dt = new double[3];
        int[] c = new int[3];
        for (int i = 0; i < 3; i++) {
            c[i] = (int) Math.floor(p[i]);
            dt[i] = v[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / v[i]);
            t[i] = v[i] == 0 ? Double.MAX_VALUE : ((v[i] > 0 ? c[i] + 1 : c[i]) - p[i]) / v[i];
        }
        while (true) {
            int i = t[0] <= t[1] && t[0] <= t[2] ? 0 : t[1] <= t[2] ? 1 : 2;
            double at = t[i];
            if (at > 1) return null;
            c[i] += v[i] > 0 ? 1 : -1; t[i] += dt[i];
            var pos = new BlockPos(c[0], c[1], c[2]);
            if (!level().getBlockState(pos).isAir()) return new BlockHitResult(from.add(d.scale(at)), FACES[i * 2 + (v[i] > 0 ? 0 : 1)], pos, false);
        }
    }
}
