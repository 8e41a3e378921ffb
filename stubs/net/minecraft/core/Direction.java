// Stand-in: the six block faces.
package net.minecraft.core;

import java.util.Locale;
import net.minecraft.util.*;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int stepX, stepY, stepZ, data2d;
    Direction(int stepX, int stepY, int stepZ, int data2d) { this.stepX = stepX; this.stepY = stepY; this.stepZ = stepZ; this.data2d = data2d; }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public int get2DDataValue() { return data2d; }
    public static Direction from2DDataValue(int value) { return BY_2D[Math.abs(value % 4)]; }
    public static Direction fromYRot(double yRot) { return from2DDataValue(Mth.floor(yRot / 90.0 + 0.5) & 3); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Direction getClockWise() {
        if (data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return from2DDataValue(data2d + 1);
    }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
    public String getName() { return name().toLowerCase(Locale.ROOT); }
    @Override public String getSerializedName() { return getName(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;
        public boolean isHorizontal() { return this != Y; }
        @Override public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    }
}
