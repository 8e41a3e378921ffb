/*
 * A thrown schematic item that turns into a build request when it lands. On a server hit,
 * beginImpact freezes it at the centre of the struck block and stamps it with the game tick and a
 * global arrival number. Each later tick it hands itself to BuildEngine.submit until the engine
 * places the build and discards it. Any failure sets refundPending, after which every tick retries
 * BuildEngine.refund until the item is dropped back. All of this state is written to and read from
 * NBT, so a frozen build or refund resumes after a reload.
 */
package family.schemabuilder;

import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class BrickProjectile extends ThrowableItemProjectile {
    /**
     * Shared by every projectile: gives impacts in the same tick a stable tie-break order. Loading
     * raises it past saved values so new numbers do not repeat them.
     */
    private static final AtomicLong ARRIVAL = new AtomicLong();

    /**
     * Set once by beginImpact; from then on the projectile stays pinned at the impact cell.
     */
    private boolean pending;
    /**
     * Always 0 to 3 because of the & 3 mask, e.g. 5 becomes 1 and -1 becomes 3.
     */
    private int quarterTurns;
    private BlockPos impact = BlockPos.ZERO;
    private BlockPos launch = BlockPos.ZERO;
    private long impactTick;
    private long arrival;
    /**
     * Counts ticks in which players stood inside the build box; the engine refunds at
     * CLEARANCE_TIMEOUT.
     */
    private int clearanceTicks;
    /**
     * Ensures occupants are knocked back only once per build.
     */
    private boolean pushed;
    /**
     * Refund is forced once this exceeds 600.
     */
    private int flightTicks;
    private boolean refundPending;
    private String refundReason = "Build failed";

    public BrickProjectile(EntityType<? extends BrickProjectile> type, Level level) { super(type, level); }

    @Override protected Item getDefaultItem() { return SchemaBuilder.HUT.get(); }

    /**
     * Also captures the current block position as the launch point, so it reflects wherever the
     * entity stands at the moment of the call.
     */
    public void setQuarterTurns(int quarterTurns) { this.quarterTurns = quarterTurns & 3; launch = blockPosition(); }
    public void setLaunchPosition(BlockPos position) { launch = position.immutable(); }
    public int quarterTurns() { return quarterTurns; }
    public BlockPos impact() { return impact; }
    public BlockPos launch() { return launch; }
    public long impactTick() { return impactTick; }
    public long arrival() { return arrival; }
    public int clearanceTicks() { return clearanceTicks; }
    public void waited() { clearanceTicks++; }
    public boolean pushed() { return pushed; }
    public void markPushed() { pushed = true; }
    public boolean pending() { return pending; }
    public boolean refundPending() { return refundPending; }
    public String refundReason() { return refundReason; }

    /**
     * The first reason wins; later calls change nothing. Freezing the entity keeps refund retries
     * at one spot.
     */
    public void failForRefund(String reason) {
        if (!refundPending) {
            refundPending = true;
            refundReason = reason;
            setNoGravity(true);
            setDeltaMovement(Vec3.ZERO);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        // Repeated hits after the first are ignored, and BlockPos.containing floors the hit
        // location to a block.
        if (level() instanceof ServerLevel && !pending) beginImpact(BlockPos.containing(result.getLocation()));
    }

    public void beginImpact(BlockPos position) {
        // Does nothing on the client, or once a build or refund is already under way, or after
        // removal.
        if (!(level() instanceof ServerLevel level) || pending || refundPending || isRemoved()) return;
        pending = true;
        impact = position.immutable();
        impactTick = level.getGameTime();
        arrival = ARRIVAL.getAndIncrement();
        setDeltaMovement(Vec3.ZERO);
        setNoGravity(true);
        // E.g. impact (10, 64, -3) puts the entity at (10.5, 64.5, -2.5).
        setPos(impact.getX() + 0.5D, impact.getY() + 0.5D, impact.getZ() + 0.5D);
    }

    @Override
    public void tick() {
        if (level() instanceof ServerLevel level) {
            // refund returns without discarding when no drop spot exists, so this retries every
            // tick.
            if (refundPending) { BuildEngine.refund(this, level, refundReason); return; }
            // Repeated submits are harmless because the engine keys jobs by UUID.
            if (pending) { BuildEngine.submit(this, level); return; }
            flightTicks++;
            if (flightTicks > 600 || getY() < level.getMinBuildHeight() || getY() >= level.getMaxBuildHeight()
                    || !level.getWorldBorder().isWithinBounds(blockPosition())) {
                BuildEngine.refund(this, level, "Throw left the permitted world");
                return;
            }
            // Checks every chunk column spanned between this position and the next one before
            // moving, e.g. x from 31.2 to 33.7 covers chunks 1 to 2.
            Vec3 next = position().add(getDeltaMovement());
            for (int x = Math.floorDiv((int) Math.floor(Math.min(getX(), next.x)), 16);
                 x <= Math.floorDiv((int) Math.floor(Math.max(getX(), next.x)), 16); x++) {
                for (int z = Math.floorDiv((int) Math.floor(Math.min(getZ(), next.z)), 16);
                     z <= Math.floorDiv((int) Math.floor(Math.max(getZ(), next.z)), 16); z++) {
                    if (level.getChunkSource().getChunkNow(x, z) == null) {
                        BuildEngine.refund(this, level, "Throw reached an unloaded chunk");
                        return;
                    }
                }
            }
        }
        // Movement may call onHit, which can make the projectile pending during this call.
        super.tick();
        // Re-pins the projectile and submits in the same tick as the hit, instead of waiting for
        // the next tick.
        if (pending) {
            setDeltaMovement(Vec3.ZERO);
            setPos(impact.getX() + 0.5D, impact.getY() + 0.5D, impact.getZ() + 0.5D);
            if (level() instanceof ServerLevel level) BuildEngine.submit(this, level);
        }
    }

    /**
     * Never travels through portals, and hurt returns false for any damage.
     */
    @Override public boolean canUsePortal(boolean portalRidden) { return false; }
    @Override public boolean hurt(DamageSource source, float amount) { return false; }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("PendingBuild", pending);
        tag.putInt("QuarterTurns", quarterTurns);
        tag.putLong("Impact", impact.asLong());
        tag.putLong("Launch", launch.asLong());
        tag.putLong("ImpactTick", impactTick);
        tag.putLong("Arrival", arrival);
        tag.putInt("ClearanceTicks", clearanceTicks);
        tag.putBoolean("Pushed", pushed);
        tag.putInt("FlightTicks", flightTicks);
        tag.putBoolean("RefundPending", refundPending);
        tag.putString("RefundReason", refundReason);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        pending = tag.getBoolean("PendingBuild");
        quarterTurns = tag.getInt("QuarterTurns") & 3;
        impact = BlockPos.of(tag.getLong("Impact"));
        launch = BlockPos.of(tag.getLong("Launch"));
        impactTick = tag.getLong("ImpactTick");
        arrival = tag.getLong("Arrival");
        // E.g. a saved arrival of 41 with the counter at 10 raises the counter to 42.
        ARRIVAL.accumulateAndGet(arrival + 1L, Math::max);
        // Negative saved counters are clamped to 0.
        clearanceTicks = Math.max(0, tag.getInt("ClearanceTicks"));
        pushed = tag.getBoolean("Pushed");
        flightTicks = Math.max(0, tag.getInt("FlightTicks"));
        refundPending = tag.getBoolean("RefundPending");
        if (tag.contains("RefundReason")) refundReason = tag.getString("RefundReason");
        // Restores the frozen state so a pending or refunding projectile does not fall after
        // loading.
        setNoGravity(pending || refundPending);
    }
}
