// Stand-in: a joined player; what it is told (chat and action bar) is kept as text in messages.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<String> messages = new ArrayList<>();
    private boolean disconnected;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, new BlockPos(0, -60, 0), 0, profile); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    public void sendSystemMessage(Component message) { messages.add(message.getString()); }
    @Override public void displayClientMessage(Component message, boolean actionBar) { messages.add(message.getString()); }
    public boolean setGameMode(GameType type) { return gameMode.changeGameMode(type); }
    @Override public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    @Override public boolean isCreative() { return gameMode.getGameModeForPlayer().isCreative(); }
    public void disconnect() { disconnected = true; }
    public boolean hasDisconnected() { return disconnected; }
}
