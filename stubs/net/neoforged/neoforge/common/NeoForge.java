// Stand-in: the game event bus (mod-bus events refused).
package net.neoforged.neoforge.common;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class NeoForge {
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(t -> {
        if (IModBusEvent.class.isAssignableFrom(t)) throw new IllegalArgumentException(t + " belongs on a mod bus");
    }).build();
}
