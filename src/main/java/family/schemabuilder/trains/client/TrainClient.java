/*
 * Runs only on the client: it registers the fuel screen for the furnace cart menu, sends the held
 * driving keys to the server every tick while the player rides a minecart, and draws one HUD line
 * from the last TrainHudPayload. The tick handler clears that payload whenever the player is not
 * riding, and the HUD handler draws nothing while it is null.
 */
package family.schemabuilder.trains.client;

import family.schemabuilder.trains.TrueRails;
import family.schemabuilder.trains.client.gui.FuelScreen;
import family.schemabuilder.trains.network.DriveInputPayload;
import family.schemabuilder.trains.network.TrainHudPayload;
import family.schemabuilder.trains.train.TrainState;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Client-only train parts: the fuel screen, the driving keys and the HUD line. */
@EventBusSubscriber(modid = "schema_builder", value = Dist.CLIENT)
public final class TrainClient {
    @SubscribeEvent
    public static void screens(RegisterMenuScreensEvent event) {
        // Any FurnaceCartMenu the server opens is shown with FuelScreen.
        event.register(TrueRails.FURNACE_CART_MENU.get(), FuelScreen::new);
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || !(mc.player.getVehicle() instanceof AbstractMinecart)) {
            // Clearing here means a later ride draws nothing until a fresh payload arrives,
            // instead of showing an old one.
            TrainHudPayload.last = null;
            return;
        }
        // Sent every tick, 0 included, so the driver keeps control while no key is held.
        Options o = mc.options;
        // Each held key adds its own bit, so forward and jump held together send FWD | BRAKE.
        byte mask = (byte) ((o.keyUp.isDown() ? DriveInputPayload.FWD : 0) | (o.keyDown.isDown() ? DriveInputPayload.BACK : 0)
                | (o.keyJump.isDown() ? DriveInputPayload.BRAKE : 0));
        PacketDistributor.sendToServer(new DriveInputPayload(mask));
    }

    @SubscribeEvent
    public static void hud(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        TrainHudPayload hud = TrainHudPayload.last;
        if (hud == null || mc.player == null || !(mc.player.getVehicle() instanceof AbstractMinecart)) return;
        TrainState[] states = TrainState.values();
        // Locale.ROOT keeps the decimal point a dot; e.g. cruise 4.0, fuel 0.5, furnace true and
        // state 1 read "Cruise 4.0 b/s  Fuel 50%  BRAKING", and an out-of-range state prints an
        // empty string instead of throwing.
        String text = String.format(Locale.ROOT, "Cruise %.1f b/s  %s  %s", hud.cruise(),
                hud.furnace() ? "Fuel " + Math.round(hud.fuel() * 100) + "%" : "No engine",
                hud.state() >= 0 && hud.state() < states.length ? states[hud.state()] : "");
        event.getGuiGraphics().drawString(mc.font, text, 4, 4, 0xFFFFFF);
    }

    private TrainClient() {}
}
