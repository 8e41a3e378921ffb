// Stand-in: lets mods add items to a creative tab's list.
package net.neoforged.neoforge.event;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;
public class BuildCreativeModeTabContentsEvent extends Event implements IModBusEvent {
    private final ResourceKey<CreativeModeTab> key;
    private final List<ItemStack> entries;
    /**
     * The tab argument is dropped, unlike NeoForge, whose event returns it from getTab.
     */
    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> k, List<ItemStack> e) { key = k; entries = e; }
    public ResourceKey<CreativeModeTab> getTabKey() { return key; }
    public void accept(ItemLike i) { entries.add(new ItemStack(i)); }
}
