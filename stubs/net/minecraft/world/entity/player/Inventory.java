// Stand-in: a player's 36 main, 4 armour and 1 offhand slots.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    private final List<ItemStack> all = Arrays.asList(Collections.nCopies(41, ItemStack.EMPTY).toArray(new ItemStack[0]));
    public final List<ItemStack> items = all.subList(0, 36), armor = all.subList(36, 40), offhand = all.subList(40, 41);
    public final Player player;
    public int selected;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    @Override public int getContainerSize() { return 41; }
    @Override public boolean isEmpty() { return all.stream().allMatch(ItemStack::isEmpty); }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < 41 ? all.get(slot) : ItemStack.EMPTY; }
    @Override public void setItem(int slot, ItemStack stack) { if (slot >= 0 && slot < 41) all.set(slot, stack); }
    @Override public ItemStack removeItem(int slot, int count) { return getItem(slot).split(count); }
    @Override public ItemStack removeItemNoUpdate(int slot) { ItemStack s = getItem(slot); setItem(slot, ItemStack.EMPTY); return s; }
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player p) { return p == player; }
    @Override public void clearContent() { Collections.fill(all, ItemStack.EMPTY); }

    public boolean add(ItemStack stack) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
                ItemStack in = items.get(i);
                if (pass == 0 && ItemStack.isSameItemSameComponents(in, stack)) {
                    int n = Math.min(stack.getCount(), in.getMaxStackSize() - in.getCount());
                    in.grow(n);
                    stack.shrink(n);
                } else if (pass == 1 && in.isEmpty()) items.set(i, stack.split(stack.getMaxStackSize()));
            }
        return stack.isEmpty();
    }
}
