package family.schemabuilder.trains.server;

import family.schemabuilder.trains.network.TrainLinkPayload;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;
import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * Chain in the main hand: the first cart clicked gets the second coupled behind it. Sneaking with
 * an empty hand on a linked cart breaks its couplings, one chain dropped per coupling.
 */
@EventBusSubscriber(modid = "schema_builder")
public final class CouplingHandler {
  /** Carts farther apart than this (3 blocks, squared) cannot be coupled. */
  private static final double MAX_DISTANCE_SQR = 9.0;
  /** The first cart each player clicked with a chain. */
  private static final Map<UUID, UUID> FIRST = new HashMap<>();

  @SubscribeEvent
  public static void onInteract(PlayerInteractEvent.EntityInteract event) {
    if (!(event.getTarget() instanceof AbstractMinecart cart)) {
      return;
    }
    Player player = event.getEntity();
    ItemStack held = player.getMainHandItem();
    boolean chain = held.is(Items.CHAIN);
    if (!chain && !(held.isEmpty() && player.isShiftKeyDown())) {
      return;
    }
    // The off-hand pass of such a click must not ride or open the cart.
    if (event.getHand() != InteractionHand.MAIN_HAND) {
      event.setCanceled(true);
      return;
    }
    if (!chain && cart.getData(TRAttachments.TRAIN_DATA).linkCount() == 0) {
      return;
    }
    event.setCanceled(true);
    if (event.getLevel() instanceof ServerLevel level) {
      if (chain) {
        couple(level, player, cart, held);
      } else {
        unlink(level, cart);
        tell(player, "unlinked");
      }
    }
  }

  private static void couple(ServerLevel level, Player player, AbstractMinecart second, ItemStack chain) {
    AbstractMinecart first = TrainGraph.resolve(level, FIRST.remove(player.getUUID()));
    if (first == null) {
      FIRST.put(player.getUUID(), second.getUUID());
      tell(player, "first");
      return;
    }
    TrainData a = first.getData(TRAttachments.TRAIN_DATA);
    TrainData b = second.getData(TRAttachments.TRAIN_DATA);
    if (first == second) {
      tell(player, "same");
    } else if (a.back != null || b.front != null) {
      tell(player, "taken");
    } else if (first.distanceToSqr(second) > MAX_DISTANCE_SQR) {
      tell(player, "far");
    } else if (TrainGraph.ordered(level, first).contains(second)) {
      tell(player, "loop");
    } else {
      a.back = second.getUUID();
      b.front = first.getUUID();
      if (!player.isCreative()) {
        chain.shrink(1);
      }
      reseed(level, first);
      PacketDistributor.sendToPlayersTrackingEntity(first, new TrainLinkPayload(first.getId(), second.getId()));
      tell(player, "coupled");
    }
  }

  private static void unlink(ServerLevel level, AbstractMinecart cart) {
    TrainData d = cart.getData(TRAttachments.TRAIN_DATA);
    UUID front = d.front;
    UUID back = d.back;
    d.front = null;
    d.back = null;
    for (UUID id : front == null || front.equals(back) ? new UUID[] {back} : new UUID[] {front, back}) {
      if (id == null) {
        continue;
      }
      AbstractMinecart n = TrainGraph.resolve(level, id);
      TrainData nd = n == null ? null : n.getData(TRAttachments.TRAIN_DATA);
      // A neighbor that no longer links back already gave its chain for this coupling.
      if (nd != null && !cart.getUUID().equals(nd.front) && !cart.getUUID().equals(nd.back)) {
        continue;
      }
      if (nd != null) {
        nd.removeNeighbor(cart.getUUID());
        reseed(level, n);
      }
      cart.spawnAtLocation(new ItemStack(Items.CHAIN));
    }
    reseed(level, cart);
  }

  /** The train's head records a fresh path, so trailers follow the train as it is now. */
  private static void reseed(ServerLevel level, AbstractMinecart cart) {
    TrainRuntime.get(TrainGraph.head(level, cart)).pathSeeded = false;
  }

  private static void tell(Player player, String key) {
    player.displayClientMessage(Component.translatable("schema_builder.train.couple." + key), true);
  }

  private CouplingHandler() {}
}
