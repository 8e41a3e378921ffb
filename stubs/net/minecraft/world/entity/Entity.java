// Stand-in: base of every entity (position, motion, riding, removal, saving).
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
public abstract class Entity extends AttachmentHolder {
    private static int next;
    private static final String ATT = "neoforge:attachments";
    private final EntityType<?> type;
    private final Level level;
    private final int id = ++next;
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private Vec3 pos = Vec3.ZERO, dm = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, noGravity, invulnerable, shiftKeyDown;
    private RemovalReason removal;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    public int tickCount;
    public boolean hurtMarked;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID u) { uuid = u; }
    public Vec3 position() { return pos; }
    public double getX() { return pos.x; }
    public double getY() { return pos.y; }
    public double getZ() { return pos.z; }
    public double getEyeY() { return getY() + getBbHeight() * 0.85; }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public AABB getBoundingBox() { double w = getBbWidth() / 2; return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w); }
    public void setPos(Vec3 p) { setPos(p.x, p.y, p.z); }
    /**
     * Passengers move with the entity at once here, while the real Entity places them in
     * positionRider each tick.
     */
    public void setPos(double x, double y, double z) { pos = new Vec3(x, y, z); for (Entity p : passengers) p.setPos(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); setYRot(yRot); setXRot(xRot); }
    public Vec3 getDeltaMovement() { return dm; }
    public void setDeltaMovement(Vec3 v) { dm = v; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }
    public Vec3 getLookAngle() { double p = Math.toRadians(xRot), y = Math.toRadians(-yRot); return new Vec3(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)); }
    public boolean onGround() { return onGround; }
    public boolean isNoGravity() { return noGravity; }
    public void setNoGravity(boolean b) { noGravity = b; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean b) { invulnerable = b; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean b) { shiftKeyDown = b; }
    public boolean isSpectator() { return false; }
    /**
     * Always true in this stub, while the real method refuses dead entities and, unless the
     * argument allows it, passengers.
     */
    public boolean canUsePortal(boolean b) { return true; }
    public double distanceToSqr(Vec3 v) { return pos.distanceToSqr(v); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    /**
     * Only counts ticks here; the real tick also runs baseTick's fire, water and portal handling.
     */
    public void tick() { tickCount++; }
    /**
     * Collision here only tests single block points at the feet and half a block up, unlike the
     * real move, which sweeps the whole bounding box against block shapes.
     */
    public void move(MoverType t, Vec3 v) {
        double x = getX() + v.x, y = getY() + v.y, z = getZ() + v.z;
        boolean hy = solid(getX(), y, getZ()), hx = solid(x, y + .5, getZ()), hz;
        if (hy) y = v.y < 0 ? Math.floor(y) + 1 : getY();
        onGround = hy && v.y < 0;
        if (hx) x = getX();
        if (hz = solid(x, y + .5, z)) z = getZ();
        setPos(x, y, z); setDeltaMovement(hx ? 0 : dm.x, hy ? 0 : dm.y, hz ? 0 : dm.z);
    }
    private boolean solid(double x, double y, double z) { BlockPos p = BlockPos.containing(x, y, z); return !level.getBlockState(p).getCollisionShape(level, p).isEmpty(); }
    public void push(Entity e) {
        if (e.vehicle == this || vehicle == e) return;
        double dx = e.getX() - getX(), dz = e.getZ() - getZ(), d = Math.sqrt(dx * dx + dz * dz);
        if (d < .01) return;
        Vec3 p = new Vec3(dx / d * .05, 0, dz / d * .05);
        setDeltaMovement(dm.subtract(p)); e.setDeltaMovement(e.getDeltaMovement().add(p));
    }
    public boolean hurt(DamageSource s, float a) { return false; }
    public InteractionResult interact(Player p, InteractionHand h) { return InteractionResult.PASS; }
    public void handleEntityEvent(byte b) {}
    /**
     * There is no client-side check here, while the real method returns null on a client level.
     */
    public ItemEntity spawnAtLocation(ItemStack s) {
        if (s.isEmpty()) return null;
        var e = new ItemEntity(level, getX(), getY(), getZ(), s); e.setDefaultPickUpDelay();
        return level.addFreshEntity(e) ? e : null;
    }
    public boolean startRiding(Entity v) {
        if (v == this || vehicle == v) return false;
        stopRiding();
        if (NeoForge.EVENT_BUS.post(new EntityMountEvent(this, v, level, true)).isCanceled()) return false;
        vehicle = v; v.passengers.add(this); setPos(v.pos);
        return true;
    }
    public void stopRiding() {
        if (vehicle == null || NeoForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, false)).isCanceled()) return;
        vehicle.passengers.remove(this); vehicle = null;
    }
    public void ejectPassengers() { for (Entity p : getPassengers()) p.stopRiding(); }
    public Entity getVehicle() { return vehicle; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.getFirst(); }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public boolean isPassenger() { return vehicle != null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removal != null; }
    public RemovalReason getRemovalReason() { return removal; }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill() { remove(RemovalReason.KILLED); }
    public void remove(RemovalReason r) { if (removal == null) { removal = r; ejectPassengers(); stopRiding(); level.entityRemoved(this); } }
    /**
     * Writes only position, motion, UUID and attachments; the real method also saves rotation,
     * fall distance, fire, air and other flags.
     */
    public CompoundTag saveWithoutId(CompoundTag t) {
        t.put("Pos", list(pos)); t.put("Motion", list(dm)); t.putUUID("UUID", uuid);
        var a = serializeAttachments(registryAccess());
        if (!a.isEmpty()) t.put(ATT, a);
        addAdditionalSaveData(t);
        return t;
    }
    public void load(CompoundTag t) {
        ListTag p = t.getList("Pos", Tag.TAG_DOUBLE), m = t.getList("Motion", Tag.TAG_DOUBLE);
        if (p.size() == 3) setPos(p.getDouble(0), p.getDouble(1), p.getDouble(2));
        if (m.size() == 3) setDeltaMovement(m.getDouble(0), m.getDouble(1), m.getDouble(2));
        if (t.hasUUID("UUID")) uuid = t.getUUID("UUID");
        if (t.contains(ATT)) deserializeAttachments(registryAccess(), t.getCompound(ATT));
        readAdditionalSaveData(t);
    }
    private static ListTag list(Vec3 v) { ListTag l = new ListTag(); for (double d : new double[] {v.x, v.y, v.z}) l.add(DoubleTag.valueOf(d)); return l; }
    protected void addAdditionalSaveData(CompoundTag t) {}
    protected void readAdditionalSaveData(CompoundTag t) {}
    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER;
        public boolean shouldDestroy() { return ordinal() < 2; }
    }
}
