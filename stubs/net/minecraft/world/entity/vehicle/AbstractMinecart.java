// Stand-in: + NeoForge 21.1: a minecart that follows rails, else moves freely with gravity.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractMinecart extends Entity {
    protected AbstractMinecart(EntityType<?> type, Level level) { super(type, level); }

    protected abstract Item getDropItem();

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isRemoved() || isInvulnerable()) return false;
        if (!(source.getEntity() instanceof Player p && p.isCreative())) spawnAtLocation(new ItemStack(getDropItem()));
        kill();
        return true;
    }

    @Override
    public void push(Entity other) { if (!hasPassenger(other) && other.getVehicle() != this) super.push(other); }

    public double getMaxSpeedWithRail() { return 0.4; }

    public void moveMinecartOnRail(BlockPos pos) {
        double m = getMaxSpeedWithRail();
        Vec3 d = getDeltaMovement();
        move(MoverType.SELF, new Vec3(Math.clamp(d.x, -m, m), 0, Math.clamp(d.z, -m, m)));
    }

    @Override
    public void tick() {
        super.tick();
        BlockPos rail = rail(blockPosition());
        if (rail != null) {
            BlockState state = level().getBlockState(rail);
            int[] e = exits(rail);
            Vec3 axis = new Vec3(e[3] - e[0], 0, e[5] - e[2]).normalize(), d = getDeltaMovement();
            double speed = Math.copySign(d.horizontalDistance(), d.x * axis.x + d.z * axis.z) - 0.0078125 * (e[4] - e[1]);
            if (state.is(Blocks.POWERED_RAIL))
                speed = state.getValue(PoweredRailBlock.POWERED) ? speed + Math.copySign(Math.abs(speed) > 0.01 ? 0.06 : 0, speed) : Math.abs(speed) < 0.03 ? 0 : speed / 2;
            setDeltaMovement(axis.scale(speed));
            moveMinecartOnRail(rail);
            Vec3 on = getPos(getX(), getY(), getZ());
            if (on != null) setPos(on);
            setDeltaMovement(getDeltaMovement().scale(isVehicle() ? 0.997 : 0.96));
        } else {
            if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(onGround() ? 0.5 : 0.95));
        }
        for (Entity e : level().getEntities(this, getBoundingBox().inflate(0.2))) if (e instanceof AbstractMinecart) e.push(this);
    }

    private BlockPos rail(BlockPos p) {
        for (BlockPos q : new BlockPos[] {p, p.below(), p.above()}) if (BaseRailBlock.isRail(level().getBlockState(q))) return q;
        return null;
    }
    private int[] exits(BlockPos p) { BlockState s = level().getBlockState(p); return EXITS[((BaseRailBlock) s.getBlock()).getRailDirection(s, level(), p, this).ordinal()]; }

    private static final int[][] EXITS = {{0, 0, -1, 0, 0, 1}, {-1, 0, 0, 1, 0, 0}, {-1, 0, 0, 1, 1, 0}, {1, 0, 0, -1, 1, 0}, {0, 0, 1, 0, 1, -1},
            {0, 0, -1, 0, 1, 1}, {0, 0, 1, 1, 0, 0}, {0, 0, 1, -1, 0, 0}, {0, 0, -1, -1, 0, 0}, {0, 0, -1, 1, 0, 0}};

    public Vec3 getPos(double x, double y, double z) {
        BlockPos p = rail(BlockPos.containing(x, y, z));
        if (p == null) return null;
        int[] e = exits(p);
        Vec3 a = new Vec3(p.getX() + 0.5 + e[0] * 0.5, p.getY() + e[1], p.getZ() + 0.5 + e[2] * 0.5), ab = new Vec3((e[3] - e[0]) * 0.5, e[4] - e[1], (e[5] - e[2]) * 0.5);
        double t = Math.clamp(((x - a.x) * ab.x + (z - a.z) * ab.z) / ab.horizontalDistanceSqr(), 0, 1);
        return a.add(ab.scale(t));
    }
}
