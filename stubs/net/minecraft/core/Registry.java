// Stand-in: an id <-> value registry (register is stand-in internal).
package net.minecraft.core;
import java.util.*;
import net.minecraft.resources.*;
public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) {}
    /**
     * This never freezes; the game's built-in registries reject registration after bootstrap.
     */
    public <V extends T> V register(ResourceLocation id, V v) {
        if (byId.putIfAbsent(id, v) != null) throw new IllegalStateException("Duplicate " + id);
        byValue.put(v, id);
        return v;
    }
    public ResourceLocation getKey(T v) { return byValue.get(v); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
}
