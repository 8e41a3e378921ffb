// Stand-in: a block with its property values.
package net.minecraft.world.level.block.state;
import java.util.*;
import java.util.stream.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;
public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    public BlockState(Block b, Map<Property<?>, Comparable<?>> v) { block = b; values = v; }
    public Block getBlock() { return block; }
    public boolean is(Block b) { return block == b; }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!hasProperty(p)) throw new IllegalArgumentException("Cannot get property " + p.getName() + " as it does not exist in " + block);
        return (T) values.get(p);
    }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
        if (!hasProperty(p) || !p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set property " + p.getName() + " to " + v + " on " + block);
        var m = new LinkedHashMap<>(values);
        m.put(p, v);
        return new BlockState(block, m);
    }
    public BlockState rotate(Rotation r) { return block.rotate(this, r); }
    public FluidState getFluidState() { return new FluidState(!(is(Blocks.WATER) || Boolean.TRUE.equals(values.get(BlockStateProperties.WATERLOGGED)))); }
    /**
     * Only air, water, structure void and rails count as not solid, so stairs and chains get a
     * full cube and every face sturdy, unlike the game's partial shapes.
     */
    private boolean solid() { return !(isAir() || is(Blocks.WATER) || is(Blocks.STRUCTURE_VOID) || block instanceof BaseRailBlock); }
    public VoxelShape getCollisionShape(BlockGetter l, BlockPos p) { return solid() ? Shapes.block() : Shapes.empty(); }
    public boolean isFaceSturdy(BlockGetter l, BlockPos p, Direction d) { return solid(); }
    public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    public int hashCode() { return Objects.hash(block, values); }
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() { return block + (values.isEmpty() ? "" : values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue())).collect(Collectors.joining(",", "[", "]"))); }
}
