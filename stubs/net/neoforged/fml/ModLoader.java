// Stand-in: posts a start-up event on every mod's bus, in load order.
package net.neoforged.fml;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public final class ModLoader {
    public static <T extends Event & IModBusEvent> void postEvent(T e) { ModList.get().mods.values().forEach(c -> c.getEventBus().post(e)); }
}
