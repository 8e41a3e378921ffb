// Stand-in: the properties of a block, by name.
package net.minecraft.world.level.block.state;
import java.util.*;
import net.minecraft.world.level.block.state.properties.*;
/**
 * Holds properties only and builds no block states, unlike vanilla's definition.
 */
public class StateDefinition<O, S> {
    private final Map<String, Property<?>> props = new TreeMap<>();
    public StateDefinition(Property<?>... ps) { for (var p : ps) props.put(p.getName(), p); }
    public Property<?> getProperty(String n) { return props.get(n); }
    public Collection<Property<?>> getProperties() { return props.values(); }
}
