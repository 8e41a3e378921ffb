// Stand-in: a world of blocks (in a map over a flat floor) and entities (in a list).
package net.minecraft.world.level;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.border.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final WorldBorder border = new WorldBorder();
    private final ChunkSource chunks = new ChunkSource(this);
    private DamageSources damage;
    protected long gameTime;
    protected Level() { isClientSide = false; }
    public boolean isClientSide() { return isClientSide; }
    public abstract MinecraftServer getServer();
    public abstract RegistryAccess registryAccess();
    public abstract List<? extends Player> players();
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public long getGameTime() { return gameTime; }
    public int getMinBuildHeight() { return -64; }
    public int getMaxBuildHeight() { return 320; }
    public WorldBorder getWorldBorder() { return border; }
    public ChunkSource getChunkSource() { return chunks; }
    public boolean hasChunk(int x, int z) { return x >= -8 && x < 8 && z >= -8 && z < 8; }
    public boolean hasChunkAt(BlockPos p) { return hasChunk(p.getX() >> 4, p.getZ() >> 4); }
    public DamageSources damageSources() { return damage == null ? damage = new DamageSources(registryAccess()) : damage; }
    public BlockState getBlockState(BlockPos p) { var s = blocks.get(p); int y = p.getY(); return s != null ? s : (y == -64 ? Blocks.BEDROCK : y < -64 || y > -61 ? Blocks.AIR : Blocks.STONE).defaultBlockState(); }
    /**
     * Flags are ignored in this stub; Minecraft uses them to choose neighbour updates and client
     * sync.
     */
    public boolean setBlock(BlockPos p, BlockState s, int flags) {
        if (p.getY() < getMinBuildHeight() || p.getY() >= getMaxBuildHeight() || !hasChunkAt(p)) return false;
        blocks.put(p.immutable(), s);
        return true;
    }
    public boolean setBlockAndUpdate(BlockPos p, BlockState s) { return setBlock(p, s, 3); }
    public FluidState getFluidState(BlockPos p) { return getBlockState(p).getFluidState(); }
    /**
     * Always null in this stub, unlike Minecraft, which returns the block entity stored at that
     * position.
     */
    public BlockEntity getBlockEntity(BlockPos p) { return null; }
    public void removeBlockEntity(BlockPos p) {}
    public boolean addFreshEntity(Entity e) { return !entities.contains(e) && entities.add(e); }
    public void broadcastEntityEvent(Entity e, byte b) {}
    public void entityRemoved(Entity e) { if (entities.remove(e)) NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(e, this)); }
    public Entity getEntity(int id) { return entities.stream().filter(e -> e.getId() == id).findFirst().orElse(null); }
    public Player getPlayerByUUID(UUID id) { for (Player p : players()) if (p.getUUID().equals(id)) return p; return null; }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box, Predicate<? super T> f) {
        return entities.stream().filter(c::isInstance).map(c::cast).filter(e -> e.getBoundingBox().intersects(box) && f.test(e)).toList();
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> c, AABB box) { return getEntitiesOfClass(c, box, e -> true); }
    public List<Entity> getEntities(Entity except, AABB box) { return getEntitiesOfClass(Entity.class, box, e -> e != except); }
    /**
     * A plain sphere is cleared here whatever the blocks' blast resistance, and damage skips
     * exposure. Minecraft's blast rays are stopped by resistant blocks and damage is scaled by how
     * exposed each entity is. There is no knockback here either.
     */
    public void explode(Entity src, double x, double y, double z, float r, ExplosionInteraction how) {
        int n = (int) Math.ceil(r);
        if (how != ExplosionInteraction.NONE)
            for (int dx = -n; dx <= n; dx++) for (int dy = -n; dy <= n; dy++) for (int dz = -n; dz <= n; dz++) {
                var p = BlockPos.containing(x + dx, y + dy, z + dz);
                var s = getBlockState(p);
                if (dx * dx + dy * dy + dz * dz <= r * r && !s.isAir() && !s.is(Blocks.BEDROCK)) setBlock(p, Blocks.AIR.defaultBlockState(), 3);
            }
        Vec3 c = new Vec3(x, y, z);
        for (LivingEntity e : getEntitiesOfClass(LivingEntity.class, new AABB(x, y, z, x, y, z).inflate(2 * r))) {
            double k = 1 - e.position().distanceTo(c) / (2 * r);
            if (k > 0) e.hurt(damageSources().explosion(src, src), (float) ((k * k + k) * 7 * r + 1));
        }
    }
    public enum ExplosionInteraction { NONE, BLOCK }
}
