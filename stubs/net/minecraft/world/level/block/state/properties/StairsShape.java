// Stand-in: the shapes a stair can take.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.util.*;
public enum StairsShape implements StringRepresentable {
    STRAIGHT, INNER_LEFT, INNER_RIGHT, OUTER_LEFT, OUTER_RIGHT;
    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
