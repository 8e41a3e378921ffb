// Stand-in: collects the game test classes of mods.
package net.neoforged.neoforge.event;
import java.util.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class RegisterGameTestsEvent extends Event implements IModBusEvent {
    private final Collection<Class<?>> classes;
    public RegisterGameTestsEvent(Collection<Class<?>> c) { classes = c; }
    public void register(Class<?> c) { classes.add(c); }
}
