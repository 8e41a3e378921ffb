// Stand-in: entries a mod adds to one registry when its RegisterEvent fires.
package net.neoforged.neoforge.registries;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String ns;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean done;
    protected DeferredRegister(Registry<T> r, String n) { registry = r; ns = n; }
    public static <T> DeferredRegister<T> create(Registry<T> r, String n) { return new DeferredRegister<>(r, n); }
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> s) {
        if (done) throw new IllegalStateException("Cannot register new entries after RegisterEvent has been fired");
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(ns, name);
        if (entries.putIfAbsent(id, s) != null) throw new IllegalArgumentException("Duplicate registration " + id);
        return new DeferredHolder<>(registry, id);
    }
    /**
     * Calling this twice adds a second listener, held off by done; NeoForge throws on a second
     * bus.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, e -> {
            if (e.getRegistry() != registry || done) return;
            done = true;
            entries.forEach((id, s) -> registry.register(id, s.get()));
        });
    }
}
