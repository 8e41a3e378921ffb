/*
 * Registers the mod's content and wires its runtime hooks: eighteen brick items, a thrown brick
 * projectile, a golem entity with its spawn egg and a creative tab. The static DeferredRegisters
 * collect these holders while the class initialises, and the constructor then attaches them to the
 * mod event bus. Calls to holder.get() appear only inside lambdas and event handlers, which run
 * after registration has resolved the holders. The constructor also adds listeners on both the mod
 * bus and the game bus (NeoForge.EVENT_BUS), plus game tests that load only when a system property
 * is set.
 */
package family.schemabuilder;

import family.schemabuilder.trains.TrainHelp;
import family.schemabuilder.trains.TrueRails;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterGameTestsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(SchemaBuilder.ID)
public final class SchemaBuilder {
    /**
     * Shared namespace for all three registers, the tab's registry name and translation key, and
     * the prefix of the system properties read in the constructor.
     */
    public static final String ID = "schema_builder";
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(BuiltInRegistries.ITEM, ID);
    private static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(
            BuiltInRegistries.ENTITY_TYPE, ID);
    private static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(
            BuiltInRegistries.CREATIVE_MODE_TAB, ID);

    /**
     * Each brick gets a BrickItem through registerBrick, so all bricks share the same stack size
     * and fire resistance.
     */
    public static final DeferredHolder<Item, Item> HUT = registerBrick("hut_brick");
    public static final DeferredHolder<Item, Item> BRIDGE = registerBrick("bridge_brick");
    public static final DeferredHolder<Item, Item> CABIN = registerBrick("cabin_brick");
    public static final DeferredHolder<Item, Item> WATCHTOWER = registerBrick("watchtower_brick");
    public static final DeferredHolder<Item, Item> COURTYARD = registerBrick("courtyard_brick");
    public static final DeferredHolder<Item, Item> GAZEBO = registerBrick("gazebo_brick");
    public static final DeferredHolder<Item, Item> GREENHOUSE = registerBrick("greenhouse_brick");
    public static final DeferredHolder<Item, Item> BARN = registerBrick("barn_brick");
    public static final DeferredHolder<Item, Item> STABLE = registerBrick("stable_brick");
    public static final DeferredHolder<Item, Item> WORKSHOP = registerBrick("workshop_brick");
    public static final DeferredHolder<Item, Item> ARCHWAY = registerBrick("archway_brick");
    public static final DeferredHolder<Item, Item> CAMPSITE = registerBrick("campsite_brick");
    public static final DeferredHolder<Item, Item> PERFECT_HOME = registerBrick("perfect_home_brick");
    public static final DeferredHolder<Item, Item> VILLAGE_INN = registerBrick("village_inn_brick");
    public static final DeferredHolder<Item, Item> ENCHANTING_LIBRARY = registerBrick("enchanting_library_brick");
    public static final DeferredHolder<Item, Item> STORAGE_WAREHOUSE = registerBrick("storage_warehouse_brick");
    public static final DeferredHolder<Item, Item> SMELTING_LODGE = registerBrick("smelting_lodge_brick");
    public static final DeferredHolder<Item, Item> TNT_CUBE = registerBrick("tnt_cube_brick");
    /**
     * This order sets the order of bricks in both creative tabs. A brick registered above but left
     * out of this list still exists but appears in neither tab.
     */
    public static final List<DeferredHolder<Item, Item>> BRICKS = List.of(HUT, BRIDGE, CABIN, WATCHTOWER, COURTYARD,
            GAZEBO, GREENHOUSE, BARN, STABLE, WORKSHOP, ARCHWAY, CAMPSITE, PERFECT_HOME, VILLAGE_INN, ENCHANTING_LIBRARY,
            STORAGE_WAREHOUSE, SMELTING_LODGE, TNT_CUBE);

    /**
     * A 0.25-block cube whose client tracking range is 4 chunks and whose position updates are
     * sent every 10 ticks. The build name matches the registry name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BrickProjectile>> PROJECTILE = ENTITIES.register(
            "structure_brick", () -> EntityType.Builder.<BrickProjectile>of(BrickProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10).build("structure_brick"));
    /**
     * The 1.4 by 2.7 block golem gets its attributes from the EntityAttributeCreationEvent
     * listener in the constructor.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NetheriteGolem>> NETHERITE_GOLEM = ENTITIES.register(
            "netherite_golem", () -> EntityType.Builder.of(NetheriteGolem::new, MobCategory.MISC)
                    .sized(1.4F, 2.7F).clientTrackingRange(10).build("netherite_golem"));
    /**
     * The holder itself, not NETHERITE_GOLEM.get(), is passed so the egg resolves the entity type
     * lazily. The two hex values are the egg's colours.
     */
    public static final DeferredHolder<Item, DeferredSpawnEggItem> NETHERITE_GOLEM_SPAWN_EGG = ITEMS.register(
            "netherite_golem_spawn_egg", () -> new DeferredSpawnEggItem(NETHERITE_GOLEM, 0x443D43, 0x827575,
                    new Item.Properties()));

    /**
     * The tab sits after the vanilla tools tab. It lists the TrainHelp items first, then the
     * bricks in BRICKS order, then the golem egg.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SCHEMA_BUILDER_TAB =
            CREATIVE_TABS.register(ID, () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup." + ID))
                    .icon(() -> new ItemStack(Items.FURNACE_MINECART))
                    .withTabsBefore(CreativeModeTabs.TOOLS_AND_UTILITIES)
                    .displayItems((parameters, output) -> {
                        TrainHelp.addCreativeItems(output);
                        for (var brick : BRICKS) {
                            output.accept(brick.get());
                        }
                        output.accept(NETHERITE_GOLEM_SPAWN_EGG.get());
                    })
                    .build());

    public SchemaBuilder(IEventBus bus, ModContainer container) {
        // Attaching each register to the mod bus is what binds its holders. Without this, every
        // get() above would fail.
        ITEMS.register(bus);
        ENTITIES.register(bus);
        CREATIVE_TABS.register(bus);
        TrueRails.initialize(bus, container);
        // PlayBounds.SPEC is registered as a server-side config.
        container.registerConfig(ModConfig.Type.SERVER, PlayBounds.SPEC);
        bus.addListener(this::creativeTab);
        bus.addListener((EntityAttributeCreationEvent e) ->
                e.put(NETHERITE_GOLEM.get(), NetheriteGolem.createAttributes().build()));
        // The network registration runs on the mod bus, while the command, tick and stopping hooks
        // below run on the game bus.
        bus.addListener(FixItDadNetwork::register);
        NeoForge.EVENT_BUS.addListener(FixItDadReports::registerCommand);
        // Both services are advanced in this fixed order after each server tick: the build engine
        // first, then the reports.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post event) -> {
            BuildEngine.tick(event.getServer());
            FixItDadReports.tick(event.getServer());
        });
        NeoForge.EVENT_BUS.addListener(FixItDadReports::stopping);
        // Boolean.getBoolean is true only when the JVM property schema_builder.devTests is set to
        // "true".
        if (Boolean.getBoolean(ID + ".devTests")) {
            bus.addListener((RegisterGameTestsEvent event) -> {
                try {
                    // Tests are loaded by name, so this code compiles without the test classes.
                    // ExpansionGameTests is always registered. A scope of "buildings" or "tnt"
                    // stops there, and any other value, including the default "all", also adds the
                    // four other suites.
                    event.register(Class.forName("family.schemabuilder.ExpansionGameTests"));
                    var scope = System.getProperty(ID + ".gameTestScope", "all");
                    if (!List.of("buildings", "tnt").contains(scope)) {
                        event.register(Class.forName("family.schemabuilder.EngineGameTests"));
                        event.register(Class.forName("family.schemabuilder.ReportGameTests"));
                        event.register(Class.forName("family.schemabuilder.GolemGameTests"));
                        event.register(Class.forName("family.schemabuilder.TrainGameTests"));
                    }
                } catch (ClassNotFoundException error) {
                    // The missing class is kept as the cause, so turning the flag on without the
                    // test classes fails loudly.
                    throw new IllegalStateException("Development tests are not in this release jar", error);
                }
            });
        }
    }

    /**
     * Every brick stacks to 16 and is fire resistant. The item is built lazily when the register
     * fires.
     */
    private static DeferredHolder<Item, Item> registerBrick(String name) {
        return ITEMS.register(name, () -> new BrickItem(new Item.Properties()
                .stacksTo(16).fireResistant()));
    }

    /**
     * Adds the same bricks to the vanilla tools tab as well as the mod's own tab, and adds the
     * golem egg to the vanilla spawn-egg tab.
     */
    private void creativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            for (var brick : BRICKS) {
                event.accept(brick.get());
            }
        }
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(NETHERITE_GOLEM_SPAWN_EGG.get());
        }
    }
}
