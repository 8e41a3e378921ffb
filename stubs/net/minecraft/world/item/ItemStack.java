// Stand-in: a count of one item (no components), saved as {id, count}.
package net.minecraft.world.item;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    public ItemStack(ItemLike i) { this(i, 1); }
    public ItemStack(ItemLike i, int n) { item = i == null ? null : i.asItem(); count = n; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item i) { return getItem() == i; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int n) { count = n; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public void limitSize(int max) { if (!isEmpty() && count > max) count = max; }
    public ItemStack split(int n) { int k = Math.min(n, getCount()); var r = copyWithCount(k); shrink(k); return r; }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int n) { return isEmpty() ? EMPTY : new ItemStack(item, n); }
    /**
     * No custom name is read here; Minecraft shows one from the stack's components when it is set.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }
    /**
     * Only items are compared in this stub; Minecraft also compares data components.
     */
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public Tag save(HolderLookup.Provider r) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        var t = new CompoundTag();
        t.putString("id", BuiltInRegistries.ITEM.getKey(item).toString()); t.putInt("count", count);
        return t;
    }
    public static ItemStack parseOptional(HolderLookup.Provider r, CompoundTag t) {
        var id = ResourceLocation.tryParse(t.getString("id"));
        return id == null ? EMPTY : new ItemStack(BuiltInRegistries.ITEM.get(id), t.contains("count") ? t.getInt("count") : 1);
    }
    public String toString() { return getCount() + " " + getItem(); }
}
