// Stand-in: the common base of rail blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.*;

public abstract class BaseRailBlock extends Block {
    private static final int[] CLOCKWISE = {1, 0, 5, 4, 2, 3, 7, 8, 9, 6};

    protected BaseRailBlock(Property<?>... properties) { super(properties); }
    public abstract Property<RailShape> getShapeProperty();
    public static boolean isRail(BlockState state) { return state.getBlock() instanceof BaseRailBlock; }
    public RailShape getRailDirection(BlockState state, BlockGetter level, BlockPos pos, AbstractMinecart cart) { return state.getValue(getShapeProperty()); }

    @Override
    public BlockState rotate(BlockState state, Rotation rotation) {
        RailShape shape = state.getValue(getShapeProperty());
        for (int i = 0; i < rotation.ordinal(); i++) shape = RailShape.values()[CLOCKWISE[shape.ordinal()]];
        return state.setValue(getShapeProperty(), shape);
    }
}
