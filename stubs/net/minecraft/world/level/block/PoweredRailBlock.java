// Stand-in: the powered rail (straight shapes only).
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.properties.*;
public class PoweredRailBlock extends BaseRailBlock {
    public static final EnumProperty<RailShape> SHAPE = BlockStateProperties.RAIL_SHAPE_STRAIGHT;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * The game's powered rail also has a waterlogged property, which this stub leaves out.
     */
    public PoweredRailBlock() { super(SHAPE, POWERED); }
    public Property<RailShape> getShapeProperty() { return SHAPE; }
}
