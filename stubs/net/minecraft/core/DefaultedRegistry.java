// Stand-in: a registry that answers unknown ids and values with its default entry.
package net.minecraft.core;
import net.minecraft.resources.*;
public class DefaultedRegistry<T> extends Registry<T> {
    private final ResourceLocation def;
    public DefaultedRegistry(String d, ResourceKey<? extends Registry<T>> key) { super(key); def = ResourceLocation.withDefaultNamespace(d); }
    public ResourceLocation getKey(T v) { ResourceLocation id = super.getKey(v); return id == null ? def : id; }
    public T get(ResourceLocation id) { T v = super.get(id); return v == null ? super.get(def) : v; }
}
