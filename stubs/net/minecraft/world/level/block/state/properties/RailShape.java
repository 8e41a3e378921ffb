// Stand-in: the shapes a rail can take.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.util.*;
public enum RailShape implements StringRepresentable {
    NORTH_SOUTH, EAST_WEST, ASCENDING_EAST, ASCENDING_WEST, ASCENDING_NORTH, ASCENDING_SOUTH, SOUTH_EAST, SOUTH_WEST, NORTH_WEST, NORTH_EAST;
    public boolean isAscending() { return name().startsWith("ASC"); }
    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
