// Stand-in: a minecart that follows rails, else moves freely with gravity.
package net.minecraft.world.entity.vehicle;
import net.minecraft.core.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
public abstract class AbstractMinecart extends Entity {
    private static final int[][] EXITS = {{0, 0, -1, 0, 0, 1}, {-1, 0, 0, 1, 0, 0}, {-1, 0, 0, 1, 1, 0}, {1, 0, 0, -1, 1, 0}, {0, 0, 1, 0, 1, -1},
            {0, 0, -1, 0, 1, 1}, {0, 0, 1, 1, 0, 0}, {0, 0, 1, -1, 0, 0}, {0, 0, -1, -1, 0, 0}, {0, 0, -1, 1, 0, 0}};
    protected AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }
    protected abstract Item getDropItem();
    public boolean hurt(DamageSource s, float a) {
        if (isRemoved() || isInvulnerable()) return false;
        // Any hit that gets past the first check breaks the cart at once in this stub; Minecraft
        // adds up damage and breaks the cart only past a threshold.
        if (!(s.getEntity() instanceof Player p && p.isCreative())) spawnAtLocation(new ItemStack(getDropItem()));
        kill();
        return true;
    }
    public void push(Entity e) { if (!hasPassenger(e) && e.getVehicle() != this) super.push(e); }
    public double getMaxSpeedWithRail() { return .4; }
    public void moveMinecartOnRail(BlockPos pos) { double m = getMaxSpeedWithRail(); Vec3 d = getDeltaMovement(); move(MoverType.SELF, new Vec3(Math.clamp(d.x, -m, m), 0, Math.clamp(d.z, -m, m))); }
    public void tick() {
        super.tick();
        BlockPos rail = rail(blockPosition());
        if (rail != null) {
            var st = level().getBlockState(rail);
            int[] e = exits(rail);
            Vec3 axis = new Vec3(e[3] - e[0], 0, e[5] - e[2]).normalize(), d = getDeltaMovement();
            double v = Math.copySign(d.horizontalDistance(), d.x * axis.x + d.z * axis.z) - .0078125 * (e[4] - e[1]);
            if (st.is(Blocks.POWERED_RAIL)) v = st.getValue(PoweredRailBlock.POWERED) ? v + Math.copySign(Math.abs(v) > .01 ? .06 : 0, v) : Math.abs(v) < .03 ? 0 : v / 2;
            setDeltaMovement(axis.scale(v));
            moveMinecartOnRail(rail);
            Vec3 on = getPos(getX(), getY(), getZ());
            if (on != null) setPos(on);
            setDeltaMovement(getDeltaMovement().scale(isVehicle() ? .997 : .96));
        } else {
            if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -.04, 0));
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(onGround() ? .5 : .95));
        }
        for (Entity e : level().getEntities(this, getBoundingBox().inflate(.2))) if (e instanceof AbstractMinecart) e.push(this);
    }
    private BlockPos rail(BlockPos p) {
        for (BlockPos q : new BlockPos[] {p, p.below(), p.above()}) if (BaseRailBlock.isRail(level().getBlockState(q))) return q;
        return null;
    }
    private int[] exits(BlockPos p) { var s = level().getBlockState(p); return EXITS[((BaseRailBlock) s.getBlock()).getRailDirection(s, level(), p, this).ordinal()]; }
    public Vec3 getPos(double x, double y, double z) {
        BlockPos p = rail(BlockPos.containing(x, y, z));
        if (p == null) return null;
        int[] e = exits(p);
        Vec3 a = new Vec3(p.getX() + .5 + e[0] * .5, p.getY() + e[1], p.getZ() + .5 + e[2] * .5), ab = new Vec3((e[3] - e[0]) * .5, e[4] - e[1], (e[5] - e[2]) * .5);
        return a.add(ab.scale(Math.clamp(((x - a.x) * ab.x + (z - a.z) * ab.z) / ab.horizontalDistanceSqr(), 0, 1)));
    }
}
