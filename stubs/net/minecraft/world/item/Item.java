// Stand-in: an item kind with its use actions.
package net.minecraft.world.item;
import net.minecraft.core.registries.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
public class Item implements ItemLike {
    private final int max;
    public Item(Properties p) { max = p.max; }
    public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return max; }
    public String getDescriptionId() { var id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.getNamespace() + "." + id.getPath(); }
    public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand h) { return InteractionResultHolder.pass(p.getItemInHand(h)); }
    public InteractionResult useOn(UseOnContext c) { return InteractionResult.PASS; }
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }
    public static class Properties {
        int max = 64;
        public Properties stacksTo(int n) { max = n; return this; }
        /**
         * Does nothing in this stub; in Minecraft, dropped entities of such items are not
         * destroyed by fire or lava.
         */
        public Properties fireResistant() { return this; }
    }
}
