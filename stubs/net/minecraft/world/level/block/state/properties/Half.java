// Stand-in: top or bottom half of a block.
package net.minecraft.world.level.block.state.properties;
import net.minecraft.util.*;
public enum Half implements StringRepresentable {
    TOP, BOTTOM;
    public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
