// Stand-in: a projectile with an owner, shot along a rotation.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void setOwner(Entity owner) { cachedOwner = owner; ownerUUID = owner == null ? null : owner.getUUID(); }
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && level() instanceof ServerLevel s) cachedOwner = s.getEntity(ownerUUID);
        return cachedOwner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        double s = 0.0075 * inaccuracy;
        Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(velocity);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, v.horizontalDistance())));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(xRot), y = Math.toRadians(yRot);
        shoot(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(y) * Math.cos(p), velocity, inaccuracy);
        Vec3 m = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, shooter.onGround() ? 0 : m.y, m.z));
    }

    protected void onHit(HitResult result) { if (result instanceof BlockHitResult b) onHitBlock(b); }
    protected void onHitBlock(BlockHitResult result) {}

    @Override protected void addAdditionalSaveData(CompoundTag tag) { if (ownerUUID != null) tag.putUUID("Owner", ownerUUID); }
    @Override protected void readAdditionalSaveData(CompoundTag tag) { if (tag.hasUUID("Owner")) { ownerUUID = tag.getUUID("Owner"); cachedOwner = null; } }
}
