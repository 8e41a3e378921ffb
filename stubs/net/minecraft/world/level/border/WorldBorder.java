// Stand-in: a square world border around a centre.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

public class WorldBorder {
    private double centerX, centerZ, size = 5.9999968E7;

    public double getMinX() { return centerX - size / 2; }
    public double getMaxX() { return centerX + size / 2; }
    public double getMinZ() { return centerZ - size / 2; }
    public double getMaxZ() { return centerZ + size / 2; }
    public void setSize(double size) { this.size = size; }
    public void setCenter(double x, double z) { centerX = x; centerZ = z; }
    public boolean isWithinBounds(BlockPos pos) { return isWithinBounds(new AABB(pos)); }
    public boolean isWithinBounds(AABB box) { return box.minX >= getMinX() && box.maxX <= getMaxX() && box.minZ >= getMinZ() && box.maxZ <= getMaxZ(); }
}
