// Stand-in: a player's 36 main, 4 armour and 1 offhand slots.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
public class Inventory implements Container {
    private final List<ItemStack> all = Arrays.asList(Collections.nCopies(41, ItemStack.EMPTY).toArray(new ItemStack[0]));
    public final List<ItemStack> items = all.subList(0, 36), offhand = all.subList(40, 41);
    public final Player player;
    public int selected;
    public Inventory(Player p) { player = p; }
    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }
    public int getContainerSize() { return 41; }
    public boolean isEmpty() { return all.stream().allMatch(ItemStack::isEmpty); }
    public ItemStack getItem(int i) { return i >= 0 && i < 41 ? all.get(i) : ItemStack.EMPTY; }
    public void setItem(int i, ItemStack s) { if (i >= 0 && i < 41) all.set(i, s); }
    public ItemStack removeItem(int i, int n) { return getItem(i).split(n); }
    public ItemStack removeItemNoUpdate(int i) { var s = getItem(i); setItem(i, ItemStack.EMPTY); return s; }
    public void setChanged() {}
    public boolean stillValid(Player p) { return p == player; }
    public void clearContent() { Collections.fill(all, ItemStack.EMPTY); }
    /**
     * Merges into any matching main slot before filling empty ones, without the real add's
     * preference for the selected slot and offhand.
     */
    public boolean add(ItemStack s) {
        for (int pass = 0; pass < 2; pass++)
            for (int i = 0; i < 36 && !s.isEmpty(); i++) {
                var in = items.get(i);
                if (pass == 0 && ItemStack.isSameItemSameComponents(in, s)) { int n = Math.min(s.getCount(), in.getMaxStackSize() - in.getCount()); in.grow(n); s.shrink(n); }
                else if (pass == 1 && in.isEmpty()) items.set(i, s.split(s.getMaxStackSize()));
            }
        return s.isEmpty();
    }
}
