// Stand-in: a block type with its states.
package net.minecraft.world.level.block;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import java.util.*;
import net.minecraft.core.Direction.Axis;
import net.minecraft.core.registries.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public class Block {
    private final StateDefinition<Block, BlockState> def;
    private final BlockState state;
    public Block(Property<?>... ps) {
        def = new StateDefinition<>(ps);
        Map<Property<?>, Comparable<?>> v = new LinkedHashMap<>();
        for (Property<?> p : def.getProperties()) v.put(p, p.getPossibleValues().iterator().next());
        state = new BlockState(this, v);
    }
    public BlockState defaultBlockState() { return state; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return def; }
    /**
     * The game's Block.rotate returns the state unchanged and leaves turning to subclasses, while
     * this one turns any horizontal facing or non-vertical axis.
     */
    public BlockState rotate(BlockState s, Rotation r) {
        if (s.hasProperty(HORIZONTAL_FACING)) s = s.setValue(HORIZONTAL_FACING, r.rotate(s.getValue(HORIZONTAL_FACING)));
        if (s.hasProperty(AXIS) && r.ordinal() % 2 == 1 && s.getValue(AXIS) != Axis.Y) s = s.setValue(AXIS, s.getValue(AXIS) == Axis.X ? Axis.Z : Axis.X);
        return s;
    }
    public String toString() { return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}"; }
}
