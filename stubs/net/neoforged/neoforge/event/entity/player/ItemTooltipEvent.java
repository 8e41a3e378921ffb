// Stand-in: lets mods add lines to an item's tooltip.
package net.neoforged.neoforge.event.entity.player;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack stack;
    private final List<Component> toolTip;
    /**
     * The flag is dropped, unlike NeoForge, whose event returns it from getFlags.
     */
    public ItemTooltipEvent(ItemStack s, Player p, List<Component> l, TooltipFlag f) { super(p); stack = s; toolTip = l; }
    public ItemStack getItemStack() { return stack; }
    public List<Component> getToolTip() { return toolTip; }
}
