// Stand-in: a menu of slots and data slots; the host copies dataSlots to the client menu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final List<DataSlot> dataSlots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }

    public MenuType<?> getType() { return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    protected DataSlot addDataSlot(DataSlot data) { dataSlots.add(data); return data; }
    public void setData(int id, int value) { dataSlots.get(id).set(value); }
    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }
    public void setCarried(ItemStack stack) { carried = stack; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    public void broadcastChanges() {}
    public void removed(Player player) { if (!carried.isEmpty()) { if (!player.getInventory().add(carried)) player.spawnAtLocation(carried); carried = ItemStack.EMPTY; } }

    public void clicked(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size()) return;
        Slot slot = getSlot(slotId);
        ItemStack in = slot.getItem();
        if (type == ClickType.QUICK_MOVE) {
            for (ItemStack r = quickMoveStack(player, slotId); !r.isEmpty() && ItemStack.isSameItemSameComponents(slot.getItem(), r); ) r = quickMoveStack(player, slotId);
        } else if (type == ClickType.PICKUP) {
            if (carried.isEmpty()) {
                if (!in.isEmpty()) carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2);
            } else if (slot.mayPlace(carried)) {
                int max = slot.getMaxStackSize(carried);
                if (in.isEmpty()) slot.set(carried.split(Math.min(button == 0 ? carried.getCount() : 1, max)));
                else if (ItemStack.isSameItemSameComponents(in, carried)) {
                    int n = Math.min(button == 0 ? carried.getCount() : 1, max - in.getCount());
                    if (n > 0) { in.grow(n); carried.shrink(n); slot.setChanged(); }
                } else if (carried.getCount() <= max) { slot.set(carried); carried = in; }
            }
        }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++)
            for (int k = 0; k < end - start && !stack.isEmpty(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.getItem();
                int n = Math.min(stack.getCount(), slot.getMaxStackSize(stack) - in.getCount());
                if (n <= 0) continue;
                if (pass == 0 && ItemStack.isSameItemSameComponents(in, stack)) { in.grow(n); stack.shrink(n); slot.setChanged(); moved = true; }
                else if (pass == 1 && in.isEmpty() && slot.mayPlace(stack)) { slot.set(stack.split(n)); moved = true; }
            }
        return moved;
    }
}
