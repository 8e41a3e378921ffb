// Stand-in: a block state property with its possible values.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;
    protected Property(String n, List<T> v) { name = n; values = v; }
    public String getName() { return name; }
    public Collection<T> getPossibleValues() { return values; }
    public abstract String getName(T v);
    public Optional<T> getValue(String s) { return values.stream().filter(v -> getName(v).equals(s)).findFirst(); }
}
