// Stand-in: the six block faces.
package net.minecraft.core;
import java.util.*;
import net.minecraft.util.*;
public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);
    private final int x, y, z, data2d;
    Direction(int x, int y, int z, int d) { this.x = x; this.y = y; this.z = z; data2d = d; }
    public int getStepX() { return x; }
    public int getStepY() { return y; }
    public int getStepZ() { return z; }
    public int get2DDataValue() { return data2d; }
    public static Direction from2DDataValue(int v) { return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.abs(v % 4)]; }
    public static Direction fromYRot(double r) { return from2DDataValue(Mth.floor(r / 90.0 + 0.5) & 3); }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }
    public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    public enum Axis implements StringRepresentable {
        X, Y, Z;
        public String getSerializedName() { return name().toLowerCase(Locale.ROOT); }
    }
}
