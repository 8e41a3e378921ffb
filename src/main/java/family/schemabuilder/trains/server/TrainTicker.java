/*
 * Moves linked minecart trains on the server by hooking each managed cart's tick before and after
 * vanilla movement. The head moves under CruiseController and appends its positions to a path kept
 * in its TrainRuntime. Each trailer samples that path a fixed distance per index behind the head
 * and is placed on connected rail, at most speedCap()/20 blocks per tick. Post-tick reads the
 * tickStart that pre-tick stamps, so the two must run in that order within a tick. A derail
 * discards every cart and causes an explosion, and onEntityLeave handles carts destroyed by other
 * means.
 */
package family.schemabuilder.trains.server;

import com.mojang.logging.LogUtils;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.gui.FuelInventory;
import family.schemabuilder.trains.network.TrainHudPayload;
import family.schemabuilder.trains.network.TrainLinkPayload;
import family.schemabuilder.trains.physics.CruiseController;
import family.schemabuilder.trains.physics.TrackScanner;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;
import family.schemabuilder.trains.train.TrainGraph;
import family.schemabuilder.trains.train.TrainRuntime;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.slf4j.Logger;

/**
 * Drives linked minecart trains. Pre-tick: stamp the pre-move position, clear
 * furnace push, derail carts that left the rails, and let the head apply cruise
 * control while trailers are held still. Post-tick: the head records its path,
 * burns fuel and syncs HUD and links; trailers follow the head's recorded path
 * at a fixed spacing with a per-tick step cap, and derail when no connected rail
 * step exists.
 */
@EventBusSubscriber(modid = "schema_builder")
public final class TrainTicker {
  private static final Logger LOGGER = LogUtils.getLogger();
  /**
   * Path distance in blocks between consecutive carts; the trailer at index 2 targets the point 2
   * × 1.65 = 3.3 blocks back along the head's path.
   */
  private static final double SPACING = 1.65;

  @SubscribeEvent
  public static void onPre(EntityTickEvent.Pre event) {
    if (event.getEntity() instanceof AbstractMinecart cart
        && cart.level() instanceof ServerLevel level) {
      preTick(level, cart);
    }
  }

  @SubscribeEvent
  public static void onPost(EntityTickEvent.Post event) {
    if (event.getEntity() instanceof AbstractMinecart cart
        && cart.level() instanceof ServerLevel level) {
      postTick(level, cart);
    }
  }

  public static void preTick(ServerLevel level, AbstractMinecart cart) {
    if (!cart.isAlive() || !TrainGraph.managed(cart)) {
      return;
    }
    TrainRuntime rt = TrainRuntime.get(cart);
    // Stamped before the completeness check, so post-tick always has a start position for
    // measuring the head's speed.
    rt.tickStart = cart.position();
    List<AbstractMinecart> train = TrainGraph.ordered(level, cart);
    AbstractMinecart head = train.getFirst();
    if (cart instanceof MinecartFurnace furnace) {
      // Zeroed on every managed furnace cart each tick, so vanilla furnace push adds no motion and
      // only cruise control drives the train.
      furnace.xPush = 0.0;
      furnace.zPush = 0.0;
    }
    // An incomplete train is stopped and skips the derail check and all movement for this tick.
    if (!TrainGraph.complete(level, train)) {
      CruiseController.stop(train);
      return;
    }
    TrainData data = cart.getData(TRAttachments.TRAIN_DATA);
    // Derails only a cart that has already run under train control, is moving now or moved last
    // tick, and has no rail at its block. The threshold 1e-5 on squared speed is about 0.0032
    // blocks per tick.
    if (data.activated
        && (rt.wasMoving || cart.getDeltaMovement().horizontalDistanceSqr() > 1.0e-5)
        && TrackScanner.findRail(level, cart.blockPosition()) == null) {
      derail(level, train, cart.position(), "pre_occupied_rail");
      return;
    }
    if (cart == head) {
      // Seed the shared path with current positions so the first trailer step
      // has a target before the head has moved.
      TrainRuntime headRt = TrainRuntime.get(head);
      if (!headRt.pathSeeded) {
        headRt.path.clear();
        // Seeds the path tail first and head last, so the head's current position is the newest
        // entry, matching the records appended after each move.
        for (int i = train.size() - 1; i >= 0; i--) {
          headRt.path.record(train.get(i).position());
        }
        headRt.pathSeeded = true;
      }
      CruiseController.tick(level, head, train);
    } else {
      // Trailers are frozen before vanilla movement; their only motion comes from post-tick
      // placement along the path.
      rt.controlledSpeed = 0.0;
      cart.setDeltaMovement(Vec3.ZERO);
    }
  }

  public static void postTick(ServerLevel level, AbstractMinecart cart) {
    if (!cart.isAlive() || !TrainGraph.managed(cart)) {
      return;
    }
    List<AbstractMinecart> train = TrainGraph.ordered(level, cart);
    if (!TrainGraph.complete(level, train)) {
      CruiseController.stop(train);
      return;
    }
    AbstractMinecart head = train.getFirst();
    TrainRuntime headRt = TrainRuntime.get(head);
    TrainRuntime rt = TrainRuntime.get(cart);
    if (cart == head) {
      // Horizontal distance since tickStart times 20 ticks gives blocks per second; moving 0.25
      // blocks yields 5.0. It is 0 when no start was stamped.
      double actual =
          rt.tickStart == null ? 0.0 : cart.position().subtract(rt.tickStart).horizontalDistance() * 20.0;
      // Requires real displacement and a positive commanded speed, so a head pushed without cruise
      // neither burns fuel nor activates the train.
      boolean moving = actual > 0.01 && headRt.controlledSpeed > 0.0;
      if (moving) {
        for (AbstractMinecart c : train) {
          c.getData(TRAttachments.TRAIN_DATA).activated = true;
        }
        TrainData data = head.getData(TRAttachments.TRAIN_DATA);
        // Burns one unit per moving tick, floored at zero.
        data.fuel = Math.max(0.0, data.fuel - 1.0);
      }
      rt.wasMoving = moving;
      if (moving && TrackScanner.findRail(level, head.blockPosition()) == null) {
        derail(level, train, head.position(), "head_post_occupied_rail");
        return;
      }
      headRt.path.record(head.position());
      // Clamps the commanded speed to what the head actually achieved; commanded 8 and measured 5
      // leaves 5.
      headRt.controlledSpeed = Math.min(headRt.controlledSpeed, actual);
      TrainData fuelData = head.getData(TRAttachments.TRAIN_DATA);
      // Stops the train only when stored fuel is under one unit and the held fuel item is also not
      // accepted by FuelInventory.isFuel.
      if (fuelData.fuel < 1.0 && !FuelInventory.isFuel(fuelData.fuelItem)) {
        CruiseController.stop(train);
      }
      sendHud(head, train);
      // Runs once every 20 head ticks.
      if (head.tickCount % 20 == 0) {
        for (int i = 1; i < train.size(); i++) {
          // Periodically resend each link to clients tracking the front cart.
          PacketDistributor.sendToPlayersTrackingEntity(
              train.get(i - 1),
              new TrainLinkPayload(train.get(i - 1).getId(), train.get(i).getId()));
        }
      }
    } else {
      // The index in the ordered list sets how far back along the path this trailer sits; the head
      // is index 0.
      int index = train.indexOf(cart);
      // Trailers follow only while the head is commanded above 0.01 and its post-tick last marked
      // it as moving.
      boolean moving = headRt.controlledSpeed > 0.01 && headRt.wasMoving;
      if (moving) {
        if (TrackScanner.findRail(level, cart.blockPosition()) == null) {
          derail(level, train, cart.position(), "trailer_post_occupied_rail");
          return;
        }
        // A null sample leaves the trailer where it is this tick.
        Vec3 target = headRt.path.sample(index * SPACING, head.position());
        if (target != null) {
          // Stops the whole train rather than move a trailer into an unloaded chunk.
          if (!level.hasChunkAt(BlockPos.containing(target))) {
            CruiseController.stop(train);
            return;
          }
          // Snap the path target onto the rail, falling back to a connected
          // step from the current position.
          Vec3 onRail = cart.getPos(target.x, target.y, target.z);
          if (onRail == null) {
            onRail = TrackScanner.projectConnectedStep(level, cart, cart.position(), target);
          }
          if (onRail == null) {
            derail(level, train, cart.position(), "trailer_target_projection target=" + target);
            return;
          }
          Vec3 move = onRail.subtract(cart.position());
          double distance = move.length();
          // Converts the per-second cap to a per-tick step; a cap of 8 gives 0.4 blocks per tick.
          double maxDistance = TRConfig.speedCap() / 20.0;
          // Clips the straight-line move toward the rail point to the step length, keeping its
          // direction.
          Vec3 limited = distance > maxDistance
              ? cart.position().add(move.normalize().scale(maxDistance))
              : onRail;
          Vec3 projected = TrackScanner.projectConnectedStep(
              level, cart, cart.position(), limited);
          if (projected != null
              && projected.subtract(cart.position()).horizontalDistance() > maxDistance) {
            // The projection overshot the step cap: binary-search the largest
            // fraction of the request that still projects within it.
            Vec3 largestSafe = cart.position();
            double low = 0.0;
            double high = 1.0;
            // Twelve halvings narrow the fraction to within 1/4096. If no midpoint projects within
            // the cap, largestSafe stays at the current position.
            for (int attempt = 0; attempt < 12; attempt++) {
              double mid = (low + high) / 2.0;
              Vec3 midpoint = cart.position().lerp(limited, mid);
              Vec3 midpointProjection = TrackScanner.projectConnectedStep(
                  level, cart, cart.position(), midpoint);
              if (midpointProjection != null
                  && midpointProjection.subtract(cart.position()).horizontalDistance() <= maxDistance) {
                low = mid;
                largestSafe = midpointProjection;
              } else {
                high = mid;
              }
            }
            projected = largestSafe;
          }
          // Every step must pass railBetween from the current position, including a fallback step
          // from the search, or the train derails.
          if (projected == null
              || !railBetween(level, cart, cart.position(), projected)) {
            derail(level, train, cart.position(),
                "trailer_step_projection target=" + target
                    + " onRail=" + onRail
                    + " limited=" + limited
                    + " projected=" + projected);
            return;
          }
          Vec3 before = cart.position();
          // The velocity is set to the exact displacement, so the cart's motion matches this
          // tick's step.
          cart.setPos(projected.x, projected.y, projected.z);
          cart.setDeltaMovement(
              cart.position().subtract(before));
        }
      } else {
        cart.setDeltaMovement(Vec3.ZERO);
      }
      rt.wasMoving = moving;
    }
    // The vanilla flag that forces a motion update to clients is set for every managed cart that
    // reaches here, moving or not.
    cart.hurtMarked = true;
  }

  private static boolean railBetween(
      ServerLevel level, AbstractMinecart cart, Vec3 from, Vec3 to) {
    return TrackScanner.connectedStep(level, cart, from, to);
  }

  public static void derail(
      ServerLevel level, List<AbstractMinecart> train, Vec3 pos) {
    // Entry point for callers outside this class, logged with the trigger "explicit".
    derail(level, train, pos, "explicit");
  }

  private static void derail(
      ServerLevel level, List<AbstractMinecart> train, Vec3 pos, String trigger) {
    // Carts are marked destroying before discard, so a second derail request for the same train
    // does nothing.
    if (train.isEmpty() || train.stream().anyMatch(c -> !c.isAlive() || TrainRuntime.get(c).destroying)) {
      return;
    }
    LOGGER.warn(
        "Schema Builder train derail: gameTick={} trigger={} blast={} carts={}",
        level.getGameTime(),
        trigger,
        pos,
        train.stream()
            .map(c -> {
              BlockPos rp = TrackScanner.findRail(level, c.blockPosition());
              return c.getId()
                  + ":" + c.getType()
                  + " pos=" + c.position()
                  + " rail=" + rp
                  + " state=" + (rp == null ? "none" : level.getBlockState(rp))
                  + " delta=" + c.getDeltaMovement();
            })
            .toList());
    for (AbstractMinecart c : train) {
      // All carts are flagged before any is discarded, so onEntityLeave skips the fuel drop and
      // chain return for derailed carts.
      TrainRuntime.get(c).destroying = true;
    }
    for (AbstractMinecart c : train) {
      TrainData d = c.getData(TRAttachments.TRAIN_DATA);
      d.front = null;
      d.back = null;
      d.fuel = 0.0;
      // The fuel item is cleared without being dropped, so fuel in a derailed train is lost.
      d.fuelItem = ItemStack.EMPTY;
      d.cruise = 0.0;
      c.ejectPassengers();
      c.discard();
    }
    // Explodes once per derail at the triggering position with the configured power, and the
    // explosion can break blocks.
    level.explode(null, pos.x, pos.y, pos.z, TRConfig.EXPLOSION_POWER.get().floatValue(), Level.ExplosionInteraction.BLOCK);
  }

  private static void sendHud(AbstractMinecart head, List<AbstractMinecart> train) {
    // Runs once every 5 head ticks. Fuel is sent as a fraction of capacity, for example 400 of
    // 1600 gives 0.25.
    if (head.tickCount % 5 != 0) {
      return;
    }
    TrainData d = head.getData(TRAttachments.TRAIN_DATA);
    TrainHudPayload payload = new TrainHudPayload(
        (float) d.cruise,
        (float) (d.fuel / TRConfig.FUEL_CAPACITY.get()),
        head instanceof MinecartFurnace,
        d.state);
    // Every player riding any cart of the train receives the head's HUD state.
    for (AbstractMinecart c : train) {
      for (Entity rider : c.getPassengers()) {
        if (rider instanceof ServerPlayer player) {
          PacketDistributor.sendToPlayer(player, payload);
        }
      }
    }
  }

  @SubscribeEvent
  public static void onEntityLeave(EntityLeaveLevelEvent event) {
    if (!(event.getEntity() instanceof AbstractMinecart cart)
        || !(cart.level() instanceof ServerLevel level)) {
      return;
    }
    TrainRuntime rt = TrainRuntime.get(cart);
    var reason = cart.getRemovalReason();
    // Only removals that destroy a managed cart outside a derail go on to drop fuel and release
    // chains; any other removal just drops the cart's runtime.
    if (reason == null || !reason.shouldDestroy() || rt.destroying || !TrainGraph.managed(cart)) {
      TrainRuntime.remove(cart);
      return;
    }
    TrainData d = cart.getData(TRAttachments.TRAIN_DATA);
    if (!d.fuelItem.isEmpty()) {
      // The slot is emptied before spawning the item, so the stack is dropped only once.
      ItemStack fuel = d.fuelItem;
      d.fuelItem = ItemStack.EMPTY;
      cart.spawnAtLocation(fuel);
    }
    // The set keeps a cart that is both front and back from being processed twice.
    Set<UUID> neighbors = new HashSet<>();
    if (d.front != null) {
      neighbors.add(d.front);
    }
    if (d.back != null) {
      neighbors.add(d.back);
    }
    d.front = null;
    d.back = null;
    for (UUID id : neighbors) {
      AbstractMinecart n = TrainGraph.resolve(level, id);
      if (n != null) {
        TrainData nd = n.getData(TRAttachments.TRAIN_DATA);
        // Reciprocity is checked before removeNeighbor erases the link; a one-sided link returns
        // no chain.
        boolean reciprocal =
            cart.getUUID().equals(nd.front) || cart.getUUID().equals(nd.back);
        nd.removeNeighbor(cart.getUUID());
        if (reciprocal) {
          // One broken coupling — one chain, regardless of which member broke.
          cart.spawnAtLocation(new ItemStack(Items.CHAIN));
        }
      }
    }
    TrainRuntime.remove(cart);
  }

  private TrainTicker() {}
}
