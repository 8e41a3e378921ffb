// Stand-in: a registry that answers unknown ids and values with its default entry.
package net.minecraft.core;

import net.minecraft.resources.*;

public class DefaultedRegistry<T> extends Registry<T> {
    private final ResourceLocation defaultKey;
    public DefaultedRegistry(String defaultKey, ResourceKey<? extends Registry<T>> key) { super(key); this.defaultKey = ResourceLocation.withDefaultNamespace(defaultKey); }
    @Override public ResourceLocation getKey(T value) { ResourceLocation id = super.getKey(value); return id == null ? defaultKey : id; }
    @Override public T get(ResourceLocation id) { T value = super.get(id); return value == null ? super.get(defaultKey) : value; }
}
