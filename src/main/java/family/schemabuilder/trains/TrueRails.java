package family.schemabuilder.trains;

import family.schemabuilder.SchemaBuilder;
import family.schemabuilder.trains.gui.FurnaceCartMenu;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.registry.TRNetwork;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Wires the trains into the mod bus. Client-only listeners (fuel screen, driving keys, HUD) live
 * in client.TrainClient, which registers itself for the client dist only.
 */
public final class TrueRails {
    private static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(BuiltInRegistries.MENU, SchemaBuilder.ID);
    // The client builds its menu from the cart id that FuelHandler writes.
    public static final DeferredHolder<MenuType<?>, MenuType<FurnaceCartMenu>> FURNACE_CART_MENU = MENUS.register(
            "furnace_cart", () -> IMenuTypeExtension.create((id, inv, buf) -> new FurnaceCartMenu(id, inv, buf.readVarInt())));

    public static void initialize(IEventBus bus, ModContainer container) {
        TRAttachments.ATTACHMENTS.register(bus);
        MENUS.register(bus);
        bus.addListener(TRNetwork::register);
        // PlayBounds owns the default server config file, so this one needs its own name.
        container.registerConfig(ModConfig.Type.SERVER, TRConfig.SPEC, SchemaBuilder.ID + "-trains-server.toml");
    }

    private TrueRails() {}
}
