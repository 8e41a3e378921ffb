// Stand-in: a loaded mod with its own event bus and configs.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforgespi.language.IModInfo;

public class ModContainer {
    private static final Map<String, ModConfig> CONFIGS = new HashMap<>();
    private final IModInfo info;
    private final IEventBus bus = BusBuilder.builder().markerType(IModBusEvent.class).build();

    public ModContainer(IModInfo info) { this.info = info; }

    public String getModId() { return info.getModId(); }
    public IModInfo getModInfo() { return info; }
    public IEventBus getEventBus() { return bus; }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        registerConfig(type, spec, getModId() + "-" + type.extension() + ".toml");
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        ModConfig old = CONFIGS.putIfAbsent(fileName, new ModConfig(type, spec, this, fileName));
        if (old != null) throw new IllegalStateException("Config file " + fileName + " of " + getModId()
                + " is already registered by " + old.getModId() + "; give the second " + type + " config its own file name");
    }
}
