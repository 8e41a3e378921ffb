// Stand-in: a server player's game mode.
package net.minecraft.server.level;
import net.minecraft.world.level.*;
public class ServerPlayerGameMode {
    protected final ServerPlayer player;
    private GameType type = GameType.SURVIVAL;
    public ServerPlayerGameMode(ServerPlayer p) { player = p; }
    public GameType getGameModeForPlayer() { return type; }
    public boolean changeGameMode(GameType t) {
        if (t == type) return false;
        type = t;
        // Only instabuild follows the mode here; the game also updates flying, building and
        // invulnerability abilities.
        player.getAbilities().instabuild = t.isCreative();
        return true;
    }
}
