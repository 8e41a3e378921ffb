// Stand-in: a projectile with an owner, shot along a rotation.
package net.minecraft.world.entity.projectile;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public abstract class Projectile extends Entity {
    private UUID ownerUUID;
    private Entity owner;
    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
    public void setOwner(Entity o) { owner = o; ownerUUID = o == null ? null : o.getUUID(); }
    public Entity getOwner() {
        if (owner != null && !owner.isRemoved()) return owner;
        if (ownerUUID != null && level() instanceof ServerLevel s) owner = s.getEntity(ownerUUID);
        return owner;
    }
    public void shoot(double x, double y, double z, float speed, float spread) {
        double s = .0075 * spread;
        Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * s, random.nextGaussian() * s, random.nextGaussian() * s).scale(speed);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, v.horizontalDistance())));
    }
    public void shootFromRotation(Entity e, float xRot, float yRot, float roll, float speed, float spread) {
        double p = Math.toRadians(xRot), y = Math.toRadians(yRot);
        shoot(-Math.sin(y) * Math.cos(p), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(y) * Math.cos(p), speed, spread);
        Vec3 m = e.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(m.x, e.onGround() ? 0 : m.y, m.z));
    }
    /**
     * Does nothing in this stub, unlike Minecraft, which passes entity hits to onHitEntity and
     * block hits to onHitBlock.
     */
    protected void onHit(HitResult r) {}
    protected void addAdditionalSaveData(CompoundTag t) { if (ownerUUID != null) t.putUUID("Owner", ownerUUID); }
    protected void readAdditionalSaveData(CompoundTag t) { if (t.hasUUID("Owner")) { ownerUUID = t.getUUID("Owner"); owner = null; } }
}
