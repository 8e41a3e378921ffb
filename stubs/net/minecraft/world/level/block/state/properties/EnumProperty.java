// Stand-in: an enum block state property (first value is the default).
package net.minecraft.world.level.block.state.properties;
import java.util.*;
import net.minecraft.util.*;
public class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
    protected EnumProperty(String n, List<T> v) { super(n, v); }
    @SafeVarargs
    public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String n, Class<T> c, T... v) { return new EnumProperty<>(n, List.of(v.length == 0 ? c.getEnumConstants() : v)); }
    public String getName(T v) { return v.getSerializedName(); }
}
