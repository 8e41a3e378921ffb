// Stand-in: the shared block state properties.
package net.minecraft.world.level.block.state.properties;
import static net.minecraft.world.level.block.state.properties.RailShape.*;
import net.minecraft.core.*;
import net.minecraft.core.Direction.Axis;
public class BlockStateProperties {
    public static final BooleanProperty POWERED = BooleanProperty.create("powered"), WATERLOGGED = BooleanProperty.create("waterlogged");
    /**
     * Y first makes it the default here; the game keeps enum order X, Y, Z.
     */
    public static final EnumProperty<Axis> AXIS = EnumProperty.create("axis", Axis.class, Axis.Y, Axis.X, Axis.Z);
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<Half> HALF = EnumProperty.create("half", Half.class, Half.BOTTOM, Half.TOP);
    public static final EnumProperty<StairsShape> STAIRS_SHAPE = EnumProperty.create("shape", StairsShape.class);
    public static final EnumProperty<RailShape> RAIL_SHAPE = EnumProperty.create("shape", RailShape.class),
            RAIL_SHAPE_STRAIGHT = EnumProperty.create("shape", RailShape.class, NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH);
}
