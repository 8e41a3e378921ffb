// Stand-in: a player's connection, knowing the payload channels its client registered.
package net.minecraft.server.network;
import java.util.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    private final Set<ResourceLocation> channels;
    public ServerGamePacketListenerImpl(ServerPlayer p, Set<ResourceLocation> c) { player = p; channels = c; }
    public boolean hasChannel(CustomPacketPayload.Type<?> t) { return channels.contains(t.id()); }
}
