// Stand-in: sends payloads between the integrated client and server.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import standin.Net;

public final class PacketDistributor {
    private PacketDistributor() {}
    public static void sendToServer(CustomPacketPayload payload) { Net.send((ServerPlayer) Minecraft.getInstance().player, payload, false); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { Net.send(player, payload, true); }
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        for (Player p : entity.level().players()) if (p instanceof ServerPlayer sp) Net.send(sp, payload, true);
    }
}
