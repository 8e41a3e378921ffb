// Stand-in: collects the game test classes of mods.
package net.neoforged.neoforge.event;

import java.util.Collection;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterGameTestsEvent extends Event implements IModBusEvent {
    private final Collection<Class<?>> classes;

    public RegisterGameTestsEvent(Collection<Class<?>> classes) { this.classes = classes; }

    public void register(Class<?> testClass) { classes.add(testClass); }
}
