// Stand-in: a registry entry resolved once its registry is filled.
package net.neoforged.neoforge.registries;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Registry<R> registry;
    private final ResourceLocation id;
    protected DeferredHolder(Registry<R> r, ResourceLocation i) { registry = r; id = i; }
    @SuppressWarnings("unchecked")
    public T get() { if (!registry.containsKey(id)) throw new NullPointerException("Trying to access unbound value: " + id); return (T) registry.get(id); }
    public R value() { return get(); }
    public ResourceLocation getId() { return id; }
}
