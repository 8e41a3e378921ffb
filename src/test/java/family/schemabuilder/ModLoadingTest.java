/*
 * Starts the host and checks that loading registered all of the mod's content: the 18 bricks, the
 * hut, the golem egg and entity types, the creative tab, the train data attachment, the furnace
 * cart menu and the fixitdad and trainhelp commands.
 */
package family.schemabuilder;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;
import standin.Host;

class ModLoadingTest {
    /**
     * Builds an id in the mod's namespace; ReportTest also uses it to look up the mod's creative
     * tab.
     */
    static ResourceLocation id(String path) { return ResourceLocation.fromNamespaceAndPath(SchemaBuilder.ID, path); }

    @Test
    void startUpFillsRegistriesCommandsAndMixins() throws Exception {
        Host.start();
        assertEquals(18, SchemaBuilder.BRICKS.size());
        // assertSame requires the very instance the registry holds under each brick's own id, not
        // merely an equal item.
        for (var brick : SchemaBuilder.BRICKS) assertSame(brick.get(), BuiltInRegistries.ITEM.get(brick.getId()));
        assertInstanceOf(BrickItem.class, SchemaBuilder.HUT.get());
        assertTrue(BuiltInRegistries.ITEM.containsKey(id("netherite_golem_spawn_egg")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("structure_brick")));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.containsKey(id("netherite_golem")));
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(id(SchemaBuilder.ID)));
        assertTrue(NeoForgeRegistries.ATTACHMENT_TYPES.containsKey(id("train_data")));
        assertTrue(BuiltInRegistries.MENU.containsKey(id("furnace_cart")));
        var root = Host.server().getCommands().getDispatcher().getRoot();
        assertNotNull(root.getChild("fixitdad"));
        assertNotNull(root.getChild("trainhelp"));
        // The java agent wove the train mixins into the minecart.
        assertNotNull(AbstractMinecart.class.getDeclaredMethod("schema_builder$cap",
                org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable.class));
    }
}
