package family.schemabuilder.trains.server;

import family.schemabuilder.trains.gui.FurnaceCartMenu;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * Right-clicking a furnace cart with the main hand opens its fuel GUI.
 *
 * - Off-hand clicks on a furnace cart are cancelled outright.
 * - Clicks while holding a chain pass through so the cart can be linked.
 * - Empty-hand sneak clicks on a linked furnace cart pass through as well.
 */
@EventBusSubscriber(modid = "schema_builder")
public final class FuelHandler {
  @SubscribeEvent
  public static void onInteract(PlayerInteractEvent.EntityInteract event) {
    if (!(event.getTarget() instanceof MinecartFurnace cart)) {
      return;
    }
    // The off-hand pass is cancelled so its held item never reaches the cart's own interaction.
    // The GUI opens only from the main-hand pass.
    if (event.getHand() != InteractionHand.MAIN_HAND) {
      event.setCanceled(true);
      return;
    }
    ItemStack held = event.getEntity().getMainHandItem();
    if (held.is(Items.CHAIN)) {
      return;
    }
    // Sneaking with an empty hand on a linked cart is left to other handlers. An unlinked cart
    // still opens the GUI.
    if (held.isEmpty() && event.getEntity().isShiftKeyDown()
        && cart.getData(TRAttachments.TRAIN_DATA).linkCount() > 0) {
      return;
    }
    // The event is cancelled on both sides so the vanilla furnace-cart interaction never runs. The
    // menu itself is opened only by the server.
    event.setCanceled(true);
    if (event.getLevel().isClientSide()) {
      return;
    }
    if (event.getEntity() instanceof ServerPlayer player) {
      // The extra buffer carries the cart's entity id so the client-side menu can bind to the same
      // cart.
      player.openMenu(
          new SimpleMenuProvider(
              (id, inv, p) -> new FurnaceCartMenu(id, inv, cart.getId()),
              Component.translatable("schema_builder.gui.fuel")),
          buf -> buf.writeVarInt(cart.getId()));
    }
  }

  private FuelHandler() {}
}
