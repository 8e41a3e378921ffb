/*
 * Registers the mod's four custom packets under network version "1". Drive input and cruise
 * setting go from client to server, and HUD state and link pairs go from server to client. Each
 * registration binds a payload type to its stream codec and hands each received packet to that
 * payload's static handle method.
 */
package family.schemabuilder.trains.registry;

import family.schemabuilder.trains.network.DriveInputPayload;
import family.schemabuilder.trains.network.SetCruisePayload;
import family.schemabuilder.trains.network.TrainHudPayload;
import family.schemabuilder.trains.network.TrainLinkPayload;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class TRNetwork {
  public static void register(RegisterPayloadHandlersEvent event) {
    PayloadRegistrar registrar = event.registrar("1");
    registrar.playToServer(
        DriveInputPayload.TYPE, DriveInputPayload.STREAM_CODEC,
        (payload, context) -> DriveInputPayload.handle(payload, context));
    registrar.playToServer(
        SetCruisePayload.TYPE, SetCruisePayload.STREAM_CODEC,
        (payload, context) -> SetCruisePayload.handle(payload, context));
    registrar.playToClient(
        TrainHudPayload.TYPE, TrainHudPayload.STREAM_CODEC,
        (payload, context) -> TrainHudPayload.handle(payload, context));
    registrar.playToClient(
        TrainLinkPayload.TYPE, TrainLinkPayload.STREAM_CODEC,
        (payload, context) -> TrainLinkPayload.handle(payload, context));
  }

  private TRNetwork() {}
}
