// Stand-in: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.*;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) { this.block = block; this.values = values; }
    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public boolean isAir() { return block == Blocks.AIR; }
    public boolean hasProperty(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!hasProperty(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!hasProperty(property) || !property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + block);
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(block, copy);
    }

    public BlockState rotate(Rotation rotation) { return block.rotate(this, rotation); }
    public FluidState getFluidState() { return new FluidState(!(is(Blocks.WATER) || Boolean.TRUE.equals(values.get(BlockStateProperties.WATERLOGGED)))); }
    private boolean solid() { return !(isAir() || is(Blocks.WATER) || is(Blocks.STRUCTURE_VOID) || block instanceof BaseRailBlock); }
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) { return solid() ? Shapes.block() : Shapes.empty(); }
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) { return solid(); }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return Objects.hash(block, values); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        return block + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]")));
    }
}
