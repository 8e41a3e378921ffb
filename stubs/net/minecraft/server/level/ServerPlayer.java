// Stand-in: a joined player; what it is told (chat and action bar) is kept as text in messages.
package net.minecraft.server.level;
import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    public final List<String> messages = new ArrayList<>();
    private boolean gone;
    public ServerPlayer(MinecraftServer s, ServerLevel l, GameProfile p) { super(l, new BlockPos(0, -60, 0), 0, p); server = s; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    /**
     * Only the plain text is recorded; nothing is sent to a client as the game does.
     */
    public void sendSystemMessage(Component m) { messages.add(m.getString()); }
    /**
     * Action-bar text is recorded like chat, while the game shows it on the client's action bar.
     */
    public void displayClientMessage(Component m, boolean actionBar) { messages.add(m.getString()); }
    public boolean setGameMode(GameType t) { return gameMode.changeGameMode(t); }
    public boolean isSpectator() { return gameMode.getGameModeForPlayer() == GameType.SPECTATOR; }
    public boolean isCreative() { return gameMode.getGameModeForPlayer().isCreative(); }
    public void disconnect() { gone = true; }
    public boolean hasDisconnected() { return gone; }
}
