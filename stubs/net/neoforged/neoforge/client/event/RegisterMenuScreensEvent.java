// Stand-in: client start-up event binding menu types to their screens.
package net.neoforged.neoforge.client.event;
import java.util.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.world.inventory.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class RegisterMenuScreensEvent extends Event implements IModBusEvent {
    private final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> map;
    public RegisterMenuScreensEvent(Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> m) { map = m; }
    public <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> t, MenuScreens.ScreenConstructor<M, U> c) {
        if (map.putIfAbsent(t, c) != null) throw new IllegalStateException("Duplicate screen for " + t);
    }
}
