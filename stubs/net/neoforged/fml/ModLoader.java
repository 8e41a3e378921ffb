// Stand-in: posts a start-up event on every mod's bus, in load order.
package net.neoforged.fml;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class ModLoader {
    public static <T extends Event & IModBusEvent> void postEvent(T event) {
        ModList.get().mods.values().forEach(c -> c.getEventBus().post(event));
    }
}
