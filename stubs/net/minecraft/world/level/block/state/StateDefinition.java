// Stand-in: the properties of a block, by name.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties = new TreeMap<>();

    public StateDefinition(Property<?>... properties) { for (Property<?> p : properties) this.properties.put(p.getName(), p); }
    public Property<?> getProperty(String name) { return properties.get(name); }
    public Collection<Property<?>> getProperties() { return properties.values(); }
}
