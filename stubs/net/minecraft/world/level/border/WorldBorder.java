// Stand-in: a square world border around a centre.
package net.minecraft.world.level.border;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;
/**
 * Keeps a fixed size with no gradual resizing, which vanilla's border supports.
 */
public class WorldBorder {
    private double x, z, size = 5.9999968E7;
    public double getMinX() { return x - size / 2; }
    public double getMaxX() { return x + size / 2; }
    public double getMinZ() { return z - size / 2; }
    public double getMaxZ() { return z + size / 2; }
    public void setSize(double s) { size = s; }
    public void setCenter(double x, double z) { this.x = x; this.z = z; }
    public boolean isWithinBounds(BlockPos p) { return p.getX() >= getMinX() && p.getX() < getMaxX() && p.getZ() >= getMinZ() && p.getZ() < getMaxZ(); }
    public boolean isWithinBounds(AABB b) { return b.maxX > getMinX() && b.minX < getMaxX() && b.maxZ > getMinZ() && b.minZ < getMaxZ(); }
}
