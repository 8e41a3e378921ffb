// Stand-in: an id <-> value registry (register is stand-in internal).
package net.minecraft.core;

import java.util.*;
import java.util.stream.Stream;
import net.minecraft.resources.*;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id);
        byValue.put(value, id);
        return value;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public Stream<T> stream() { return byId.values().stream(); }
    @Override public Iterator<T> iterator() { return byId.values().iterator(); }
}
