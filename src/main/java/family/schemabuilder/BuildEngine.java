/*
 * Runs thrown builds in the server tick. Pending projectiles are queued per level and keyed by
 * UUID. Each tick sorts them by impact tick, arrival number and UUID. New jobs are accepted by
 * loading their template, computing the rotated box around the impact cell, validating the world
 * and rejecting boxes that overlap already reserved ones. Accepted jobs are revalidated, wait for
 * players to leave, then have their box cleared to air and the template written, after which the
 * projectile is discarded. Every failure goes through refund, which drops the item on a supported
 * cell near the impact, or leaves the projectile frozen so it tries again next tick.
 */
package family.schemabuilder;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public final class BuildEngine {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Weak keys let an unloaded level be collected; the inner LinkedHashMap keyed by UUID
     * deduplicates the per-tick resubmits.
     */
    private static final Map<ServerLevel, Map<UUID, Job>> QUEUES = new WeakHashMap<>();
    /**
     * Measured in ticks of players occupying the box, i.e. about one second at the normal 20 ticks
     * per second.
     */
    static final int CLEARANCE_TIMEOUT = 20;
    private static final int WRITE_FLAGS = 50;
    /**
     * Earlier impacts reserve their area first, with arrival and then UUID giving a total order
     * for equal ticks.
     */
    private static final Comparator<Job> ORDER = Comparator
            .comparingLong((Job job) -> job.projectile.impactTick())
            .thenComparingLong(job -> job.projectile.arrival())
            .thenComparing(job -> job.projectile.getUUID());

    /**
     * template and box are filled in on acceptance; accepted means the box is reserved across
     * ticks.
     */
    private static final class Job {
        final BrickProjectile projectile;
        TemplateLoader.Template template;
        Geometry.Box box;
        boolean accepted;

        Job(BrickProjectile projectile) { this.projectile = projectile; }
    }

    private BuildEngine() {}

    public static void submit(BrickProjectile projectile, ServerLevel level) {
        if (projectile.isRemoved() || !projectile.pending()) return;
        // computeIfAbsent keeps an existing Job, so its accepted state and box persist while the
        // projectile keeps resubmitting.
        QUEUES.computeIfAbsent(level, ignored -> new LinkedHashMap<>())
                .computeIfAbsent(projectile.getUUID(), ignored -> new Job(projectile));
    }

    public static void tick(MinecraftServer server) {
        for (ServerLevel level : server.getAllLevels()) tickLevel(level);
    }

    static void tickLevel(ServerLevel level) {
        Map<UUID, Job> queue = QUEUES.get(level);
        if (queue == null) return;
        // A job survives only if the level still resolves its UUID to this exact projectile
        // object.
        queue.values().removeIf(job -> job.projectile.isRemoved() || level.getEntity(job.projectile.getUUID()) != job.projectile);
        List<Job> ordered = new ArrayList<>(queue.values());
        ordered.sort(ORDER);
        // Boxes accepted in earlier ticks are reserved before any new job is checked, so a new
        // overlapping job always loses to them.
        List<Job> reserved = new ArrayList<>();
        for (Job job : ordered) {
            if (job.accepted && !job.projectile.refundPending()) reserved.add(job);
        }
        for (Job job : ordered) {
            if (job.projectile.refundPending()) { refund(job.projectile, level, job.projectile.refundReason()); continue; }
            if (!job.accepted && !job.projectile.isRemoved()) {
                try {
                    job.template = TemplateLoader.load(level, job.projectile.getItem());
                    BlockPos impact = job.projectile.impact();
                    // The box is centred on the impact cell and sized by the template rotated by
                    // the projectile's quarter turns.
                    job.box = Geometry.centered(job.template.size(), job.projectile.quarterTurns(),
                            new Geometry.Cell(impact.getX(), impact.getY(), impact.getZ()));
                    validateWorld(level, job.box);
                    // Among jobs new this tick, the one earlier in ORDER is added to reserved
                    // first and wins any overlap.
                    if (reserved.stream().anyMatch(other -> other.box.overlaps(job.box))) {
                        throw new IOException("Another simultaneous build occupies that area");
                    }
                    job.accepted = true;
                    reserved.add(job);
                } catch (IOException | RuntimeException error) {
                    // Both load errors and runtime failures become refunds; a null message falls
                    // back to a generic reason.
                    refund(job.projectile, level, error.getMessage() == null ? "Invalid template" : error.getMessage());
                }
            }
        }
        for (Job job : ordered) {
            if (!job.accepted || job.projectile.isRemoved() || job.projectile.refundPending()) continue;
            try {
                // Revalidated on every waiting tick, since the border, bounds or loaded chunks may
                // change while players clear out.
                validateWorld(level, job.box);
            } catch (IOException error) {
                refund(job.projectile, level, error.getMessage());
                continue;
            }
            List<Player> occupants = occupants(level, job.box);
            if (!occupants.isEmpty()) {
                if (!job.projectile.pushed()) {
                    for (Player player : occupants) pushOutward(player, job.box);
                    job.projectile.markPushed();
                }
                // Counts every occupied tick, e.g. a player who never leaves triggers the refund
                // on the 20th occupied tick.
                job.projectile.waited();
                if (job.projectile.clearanceTicks() >= CLEARANCE_TIMEOUT) {
                    refund(job.projectile, level, "Players could not leave the build area");
                }
                continue;
            }
            try {
                validateWorld(level, job.box);
            } catch (IOException error) {
                refund(job.projectile, level, error.getMessage());
                continue;
            }
            if (!occupants(level, job.box).isEmpty()) continue;
            long started = System.nanoTime();
            place(level, job.template, job.box, job.projectile.quarterTurns());
            LOGGER.info("Schema Builder placed {}: cleared={} occupied={} timeMs={}", job.template.id(),
                    job.template.size().volume(), job.template.blocks().size(), (System.nanoTime() - started) / 1_000_000.0D);
            EngineReportEvents.record(level, job.projectile, "placed", job.template.id().toString());
            // Discarding marks the projectile removed, so the cleanup below drops its job.
            job.projectile.discard();
        }
        // A level whose queue is empty is removed from QUEUES entirely.
        queue.values().removeIf(job -> job.projectile.isRemoved());
        if (queue.isEmpty()) QUEUES.remove(level);
    }

    /**
     * Used both when accepting a job and before each placement attempt; each failure carries the
     * message that the refund reports.
     */
    public static void validateWorld(ServerLevel level, Geometry.Box box) throws IOException {
        if (box.minY() < level.getMinBuildHeight() || box.maxY() >= level.getMaxBuildHeight() || !PlayBounds.contains(box)) {
            throw new IOException("Build exceeds height or configured play bounds");
        }
        // Both corners must be inside: the border is a rectangle, and isWithinBounds(AABB) only tests
        // for overlap.
        if (!level.getWorldBorder().isWithinBounds(new BlockPos(box.minX(), box.minY(), box.minZ()))
                || !level.getWorldBorder().isWithinBounds(new BlockPos(box.maxX(), box.maxY(), box.maxZ()))) throw new IOException("Build exceeds the world border");
        // floorDiv converts block to chunk coordinates rounding down, e.g. minX -5 gives chunk -1,
        // where plain division would give 0.
        for (int x = Math.floorDiv(box.minX(), 16); x <= Math.floorDiv(box.maxX(), 16); x++) {
            for (int z = Math.floorDiv(box.minZ(), 16); z <= Math.floorDiv(box.maxZ(), 16); z++) {
                if (level.getChunkSource().getChunkNow(x, z) == null) throw new IOException("Build area includes an unloaded chunk");
            }
        }
    }

    /**
     * Box coordinates are inclusive block cells, so the upper bound gets +1, e.g. x 0..4 spans 0.0
     * to 5.0.
     */
    static AABB bounds(Geometry.Box box) {
        return new AABB(box.minX(), box.minY(), box.minZ(), box.maxX() + 1, box.maxY() + 1, box.maxZ() + 1);
    }

    private static List<Player> occupants(ServerLevel level, Geometry.Box box) {
        return level.getEntitiesOfClass(Player.class, bounds(box), LivingEntity::isAlive);
    }

    /**
     * Pushes horizontally away from the box centre, e.g. minX 0 and maxX 4 give a centre x of 2.5.
     * A player almost exactly at the centre is sent along +x or -x depending on the low bit of the
     * UUID. knockback takes the direction toward the source, hence the negation. hurtMarked makes
     * the server send the new velocity to the client.
     */
    private static void pushOutward(Player player, Geometry.Box box) {
        double x = player.getX() - ((box.minX() + box.maxX() + 1) / 2.0D);
        double z = player.getZ() - ((box.minZ() + box.maxZ() + 1) / 2.0D);
        if (x * x + z * z < 1.0E-4D) { x = (player.getUUID().getLeastSignificantBits() & 1L) == 0L ? 1.0D : -1.0D; z = 0.0D; }
        player.knockback(1.5D, -x, -z);
        player.hurtMarked = true;
    }

    /**
     * The first pass empties any container and removes its block entity before setting each cell
     * to air, layer by layer from the bottom. The second writes each template voxel at its rotated
     * world position, with the block state rotated by the same turns.
     */
    static void place(ServerLevel level, TemplateLoader.Template template, Geometry.Box box, int turns) {
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();
        for (int y = box.minY(); y <= box.maxY(); y++) {
            for (int x = box.minX(); x <= box.maxX(); x++) {
                for (int z = box.minZ(); z <= box.maxZ(); z++) {
                    cursor.set(x, y, z);
                    Clearable.tryClear(level.getBlockEntity(cursor));
                    level.removeBlockEntity(cursor);
                    level.setBlock(cursor, Blocks.AIR.defaultBlockState(), WRITE_FLAGS);
                }
            }
        }
        for (TemplateLoader.Voxel voxel : template.blocks()) {
            level.setBlock(TemplateLoader.worldPosition(voxel, template, box, turns),
                    voxel.state().rotate(TemplateLoader.rotation(turns)), WRITE_FLAGS);
        }
    }

    /**
     * The failure event is recorded only on the first call, because failForRefund sets the flag
     * afterwards. If no drop spot exists or the item cannot be spawned, the projectile stays
     * frozen and BrickProjectile.tick calls this again next tick. On success a single
     * invulnerable, motionless copy of the item is dropped, the projectile is discarded and the
     * owner sees the reason on the action bar.
     */
    public static void refund(BrickProjectile projectile, ServerLevel level, String reason) {
        if (projectile.isRemoved()) return;
        if (!projectile.refundPending()) EngineReportEvents.record(level, projectile, "failed_refund_pending", reason);
        projectile.failForRefund(reason);
        BlockPos at = safeRefundPosition(projectile, level);
        if (at == null) return;
        ItemEntity item = new ItemEntity(level, at.getX() + 0.5D, at.getY() + 0.25D, at.getZ() + 0.5D,
                projectile.getItem().copyWithCount(1));
        item.setDeltaMovement(Vec3.ZERO);
        item.setDefaultPickUpDelay();
        item.setInvulnerable(true);
        if (!level.addFreshEntity(item)) return;
        EngineReportEvents.record(level, projectile, "refunded", reason);
        projectile.discard();
        if (projectile.getOwner() instanceof Player player) {
            player.displayClientMessage(Component.literal("Schematic returned: " + reason), true);
        }
        LOGGER.info("Schema Builder refunded {} at {} stack={}: {}", projectile.getUUID(), at, item.getItem(), reason);
    }

    /**
     * Clamps the impact cell, or the current cell if not yet pending, into the overlap of play
     * bounds, world border and build height. It then searches for a supported cell, falling back
     * to the launch position, and returns null if neither works.
     */
    private static BlockPos safeRefundPosition(BrickProjectile projectile, ServerLevel level) {
        BlockPos near = projectile.pending() ? projectile.impact() : projectile.blockPosition();
        int minX = Math.max(PlayBounds.MIN_X.get(), (int) Math.ceil(level.getWorldBorder().getMinX()));
        // The border edge is exclusive, e.g. a maxX of 100.0 leaves 99 as the last usable block.
        int maxX = Math.min(PlayBounds.MAX_X.get(), (int) Math.floor(level.getWorldBorder().getMaxX()) - 1);
        int minZ = Math.max(PlayBounds.MIN_Z.get(), (int) Math.ceil(level.getWorldBorder().getMinZ()));
        int maxZ = Math.min(PlayBounds.MAX_Z.get(), (int) Math.floor(level.getWorldBorder().getMaxZ()) - 1);
        int minY = Math.max(PlayBounds.MIN_Y.get(), level.getMinBuildHeight());
        int maxY = Math.min(PlayBounds.MAX_Y.get(), level.getMaxBuildHeight() - 1);
        // An empty overlap means nowhere can be allowed.
        if (minX > maxX || minY > maxY || minZ > maxZ) return null;
        BlockPos candidate = new BlockPos(Math.clamp(near.getX(), minX, maxX),
                Math.clamp(near.getY(), minY, maxY), Math.clamp(near.getZ(), minZ, maxZ));
        for (int radius = 0; radius <= 16; radius++) {
            for (int dx = -radius; dx <= radius; dx++) for (int dz = -radius; dz <= radius; dz++) {
                // Only the ring perimeter is visited at each radius, e.g. radius 2 visits 16
                // cells.
                if (radius > 0 && Math.abs(dx) != radius && Math.abs(dz) != radius) continue;
                int x = candidate.getX() + dx, z = candidate.getZ() + dz;
                if (x < minX || x > maxX || z < minZ || z > maxZ) continue;
                BlockPos column = new BlockPos(x, candidate.getY(), z);
                if (!level.hasChunkAt(column)) continue;
                // Scans each column up to 32 blocks away, checking up before down at each offset,
                // so at equal distance higher cells win.
                for (int offset = 0; offset <= 32; offset++) {
                    int up = candidate.getY() + offset;
                    int down = candidate.getY() - offset;
                    if (up <= maxY && supportedPickup(level, new BlockPos(x, up, z), minY)) return new BlockPos(x, up, z);
                    if (offset != 0 && down >= minY && supportedPickup(level, new BlockPos(x, down, z), minY))
                        return new BlockPos(x, down, z);
                }
            }
        }
        BlockPos launch = projectile.launch();
        if (launch.getX() >= minX && launch.getX() <= maxX && launch.getY() >= minY && launch.getY() <= maxY
                && launch.getZ() >= minZ && launch.getZ() <= maxZ && level.hasChunkAt(launch)
                && supportedPickup(level, launch, minY)) return launch;
        return null;
    }

    /**
     * A cell qualifies when it lies above minY, has no collision shape and no fluid, and its floor
     * has a sturdy top face.
     */
    private static boolean supportedPickup(ServerLevel level, BlockPos cell, int minY) {
        BlockPos floor = cell.below();
        return cell.getY() > minY
                && level.getBlockState(cell).getCollisionShape(level, cell).isEmpty()
                && level.getFluidState(cell).isEmpty()
                && level.getBlockState(floor).isFaceSturdy(level, floor, Direction.UP);
    }
}
