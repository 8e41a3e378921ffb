/*
 * Clears a train's driver and drive input when that driver dismounts or logs out, on the server
 * only. Both handlers resolve the cart's train head through TrainGraph.head and edit the
 * TrainRuntime stored for that head, so control state is held once per train, not per cart. Only
 * the player whose UUID matches the recorded driver resets it; any other rider leaving changes
 * nothing.
 */
package family.schemabuilder.trains.server;

import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityMountEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** Releases the train's driver and input when a player dismounts or logs out. */
@EventBusSubscriber(modid = "schema_builder")
public final class PlayerEventHandler {
  @SubscribeEvent
  public static void onDismount(EntityMountEvent event) {
    // The mount event fires for mounting as well, so anything other than a server-side dismount is
    // ignored.
    if (event.getLevel().isClientSide() || !event.isDismounting()) {
      return;
    }
    if (event.getEntityMounting() instanceof Player player
        && event.getEntityBeingMounted() instanceof AbstractMinecart cart) {
      // Control lives on the head's runtime, so a driver riding a trailer is still matched against
      // the train's single driver field.
      TrainRuntime rt = TrainRuntime.get(TrainGraph.head((ServerLevel) player.level(), cart));
      if (player.getUUID().equals(rt.driver)) {
        // Both fields are cleared together, leaving the train with no driver and no held input.
        rt.inputMask = 0;
        rt.driver = null;
      }
    }
  }

  @SubscribeEvent
  public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
    Player player = event.getEntity();
    if (player.level().isClientSide()) {
      return;
    }
    // Only the vehicle at logout time counts; a player not riding a minecart leaves every train
    // untouched.
    if (player.getVehicle() instanceof AbstractMinecart cart) {
      TrainRuntime rt = TrainRuntime.get(TrainGraph.head((ServerLevel) player.level(), cart));
      // As on dismount, only the current driver logging out clears control.
      if (player.getUUID().equals(rt.driver)) {
        rt.inputMask = 0;
        rt.driver = null;
      }
    }
  }
}
