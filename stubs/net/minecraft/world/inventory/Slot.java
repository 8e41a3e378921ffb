// Stand-in: a menu slot showing one container slot.
package net.minecraft.world.inventory;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Slot {
    private final int slot;
    public final Container container;
    public int index;
    public final int x, y;
    public Slot(Container c, int i, int x, int y) { container = c; slot = i; this.x = x; this.y = y; }
    public boolean mayPlace(ItemStack s) { return true; }
    public ItemStack getItem() { return container.getItem(slot); }
    public boolean hasItem() { return !getItem().isEmpty(); }
    public void set(ItemStack s) { container.setItem(slot, s); setChanged(); }
    public void setChanged() { container.setChanged(); }
    public ItemStack remove(int n) { return container.removeItem(slot, n); }
    public int getMaxStackSize() { return container.getMaxStackSize(); }
    public int getMaxStackSize(ItemStack s) { return Math.min(getMaxStackSize(), s.getMaxStackSize()); }
}
