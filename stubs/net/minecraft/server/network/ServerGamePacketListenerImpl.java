// Stand-in: a player's connection, knowing the payload channels its client registered.
package net.minecraft.server.network;

import java.util.Set;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final Set<ResourceLocation> channels;
    public ServerGamePacketListenerImpl(ServerPlayer player, Set<ResourceLocation> channels) { this.player = player; this.channels = channels; }
    public boolean hasChannel(ResourceLocation id) { return channels.contains(id); }
    public boolean hasChannel(CustomPacketPayload.Type<?> type) { return hasChannel(type.id()); }
}
