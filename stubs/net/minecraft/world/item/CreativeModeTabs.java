// Stand-in: keys of the vanilla creative tabs.
package net.minecraft.world.item;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = key("tools_and_utilities"), SPAWN_EGGS = key("spawn_eggs");
    private static ResourceKey<CreativeModeTab> key(String n) { return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(n)); }
}
