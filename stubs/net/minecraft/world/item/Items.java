// Stand-in: the vanilla items the mod and its tests name, registered as minecraft:<name>.
package net.minecraft.world.item;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
/**
 * Declares only twelve items, whereas vanilla's Items declares every vanilla item.
 */
public class Items {
    public static final Item AIR = item("air", 64), STONE = item("stone", 64), TNT = item("tnt", 64), RAIL = item("rail", 64),
            POWERED_RAIL = item("powered_rail", 64), CHAIN = item("chain", 64), COAL = item("coal", 64), CHARCOAL = item("charcoal", 64),
            MINECART = item("minecart", 1), FURNACE_MINECART = item("furnace_minecart", 1), CHEST_MINECART = item("chest_minecart", 1),
            HOPPER_MINECART = item("hopper_minecart", 1);
    private static Item item(String n, int max) { return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(n), new Item(new Item.Properties().stacksTo(max))); }
}
