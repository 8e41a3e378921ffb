// Stand-in: a menu provider from a constructor and a title.
package net.minecraft.world;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public final class SimpleMenuProvider implements MenuProvider {
    private final MenuConstructor ctor;
    private final Component title;
    public SimpleMenuProvider(MenuConstructor c, Component t) { ctor = c; title = t; }
    public Component getDisplayName() { return title; }
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player p) { return ctor.createMenu(id, inv, p); }
}
