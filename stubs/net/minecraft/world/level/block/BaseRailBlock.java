// Stand-in: the common base of rail blocks.
package net.minecraft.world.level.block;
import net.minecraft.core.*;
import net.minecraft.world.entity.vehicle.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
public abstract class BaseRailBlock extends Block {
    private static final int[] CW = {1, 0, 5, 4, 2, 3, 7, 8, 9, 6};
    protected BaseRailBlock(Property<?>... ps) { super(ps); }
    public abstract Property<RailShape> getShapeProperty();
    /**
     * Checks only the class; the game's isRail also requires the rails block tag.
     */
    public static boolean isRail(BlockState s) { return s.getBlock() instanceof BaseRailBlock; }
    public RailShape getRailDirection(BlockState s, BlockGetter l, BlockPos p, AbstractMinecart c) { return s.getValue(getShapeProperty()); }
    public BlockState rotate(BlockState s, Rotation r) {
        RailShape v = s.getValue(getShapeProperty());
        for (int i = 0; i < r.ordinal(); i++) v = RailShape.values()[CW[v.ordinal()]];
        return s.setValue(getShapeProperty(), v);
    }
}
