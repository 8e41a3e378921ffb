// Stand-in: the plain rail.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.properties.*;
public class RailBlock extends BaseRailBlock {
    public static final EnumProperty<RailShape> SHAPE = BlockStateProperties.RAIL_SHAPE;
    /**
     * Lacks the game's waterlogged property.
     */
    public RailBlock() { super(SHAPE); }
    public Property<RailShape> getShapeProperty() { return SHAPE; }
}
