// Stand-in: a loaded mod with its own event bus and configs.
package net.neoforged.fml;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.*;
import net.neoforged.fml.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforgespi.language.*;
public class ModContainer {
    private static final Map<String, String> CONFIGS = new HashMap<>();
    private final IModInfo info;
    private final IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    public ModContainer(IModInfo i) { info = i; }
    public String getModId() { return info.getModId(); }
    public IModInfo getModInfo() { return info; }
    public IEventBus getEventBus() { return bus; }
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) { registerConfig(type, spec, getModId() + "-" + type.extension() + ".toml"); }
    /**
     * Only the file name is recorded; the spec is neither loaded nor saved, so its values keep
     * their defaults.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String file) {
        String old = CONFIGS.putIfAbsent(file, getModId());
        if (old != null) throw new IllegalStateException("Config file " + file + " of " + getModId() + " is already registered by " + old + "; give the second " + type + " config its own file name");
    }
}
