// Stand-in: sends payloads between the integrated client and server.
package net.neoforged.neoforge.network;
import net.minecraft.client.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import standin.*;
public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload p) { Net.send((ServerPlayer) Minecraft.getInstance().player, p, false); }
    public static void sendToPlayer(ServerPlayer s, CustomPacketPayload p) { Net.send(s, p, true); }
    /**
     * Reaches every player in the level; NeoForge reaches only those tracking the entity.
     */
    public static void sendToPlayersTrackingEntity(Entity e, CustomPacketPayload p) { for (Player q : e.level().players()) if (q instanceof ServerPlayer s) Net.send(s, p, true); }
}
