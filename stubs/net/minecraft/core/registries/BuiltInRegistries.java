// Stand-in: the game's built-in registries.
package net.minecraft.core.registries;
import net.minecraft.core.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
/**
 * These start empty; the game fills them with vanilla entries during bootstrap.
 */
public class BuiltInRegistries {
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>("air", Registries.ITEM);
    public static final DefaultedRegistry<Block> BLOCK = new DefaultedRegistry<>("air", Registries.BLOCK);
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = new DefaultedRegistry<>("pig", Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.CREATIVE_MODE_TAB);
    public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
}
