// Stand-in: a menu of slots and data slots; the host copies dataSlots to the client menu.
package net.minecraft.world.inventory;
import java.util.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final List<DataSlot> dataSlots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;
    protected AbstractContainerMenu(MenuType<?> type, int id) { menuType = type; containerId = id; }
    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot s) { s.index = slots.size(); slots.add(s); return s; }
    protected DataSlot addDataSlot(DataSlot d) { dataSlots.add(d); return d; }
    public void setData(int i, int v) { dataSlots.get(i).set(v); }
    public Slot getSlot(int i) { return slots.get(i); }
    public ItemStack getCarried() { return carried; }
    public abstract ItemStack quickMoveStack(Player p, int i);
    public abstract boolean stillValid(Player p);
    public void removed(Player p) { if (!carried.isEmpty()) { if (!p.getInventory().add(carried)) p.spawnAtLocation(carried); carried = ItemStack.EMPTY; } }
    public void clicked(int id, int button, ClickType type, Player p) {
        // Out-of-range ids are ignored here, including the outside-window id -999, where Minecraft
        // drops the carried stack.
        if (id < 0 || id >= slots.size()) return;
        Slot slot = getSlot(id);
        ItemStack in = slot.getItem();
        if (type == ClickType.QUICK_MOVE) {
            for (ItemStack r = quickMoveStack(p, id); !r.isEmpty() && ItemStack.isSameItemSameComponents(slot.getItem(), r); ) r = quickMoveStack(p, id);
        } else if (type == ClickType.PICKUP) {
            // Picking up skips the slot's pickup checks in this stub; Minecraft asks the slot
            // whether the player may take items.
            if (carried.isEmpty()) { if (!in.isEmpty()) carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2); }
            else if (slot.mayPlace(carried)) {
                int max = slot.getMaxStackSize(carried), n = Math.min(button == 0 ? carried.getCount() : 1, max - in.getCount());
                if (in.isEmpty()) slot.set(carried.split(Math.min(button == 0 ? carried.getCount() : 1, max)));
                else if (ItemStack.isSameItemSameComponents(in, carried)) { if (n > 0) { in.grow(n); carried.shrink(n); slot.setChanged(); } }
                else if (carried.getCount() <= max) { slot.set(carried); carried = in; }
            }
        }
    }
    protected boolean moveItemStackTo(ItemStack s, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < end - start && !s.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.getItem();
                int n = Math.min(s.getCount(), slot.getMaxStackSize(s) - in.getCount());
                if (n <= 0) continue;
                if (pass == 0 && ItemStack.isSameItemSameComponents(in, s)) { in.grow(n); s.shrink(n); slot.setChanged(); moved = true; }
                else if (pass == 1 && in.isEmpty() && slot.mayPlace(s)) { slot.set(s.split(n)); moved = true; }
            }
        return moved;
    }
}
