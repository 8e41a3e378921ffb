// Stand-in: a server player's game mode.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType type = GameType.SURVIVAL;
    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
    public GameType getGameModeForPlayer() { return type; }
    public boolean changeGameMode(GameType type) {
        if (type == this.type) return false;
        this.type = type;
        player.getAbilities().instabuild = type.isCreative();
        return true;
    }
}
