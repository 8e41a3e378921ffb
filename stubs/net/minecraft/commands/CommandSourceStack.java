// Stand-in: who runs a command (here a player); replies go to that player's chat.
package net.minecraft.commands;
import com.mojang.brigadier.exceptions.*;
import java.util.function.*;
import net.minecraft.*;
import net.minecraft.network.chat.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
public class CommandSourceStack {
    private final ServerPlayer player;
    public CommandSourceStack(ServerPlayer p) { player = p; }
    public Entity getEntity() { return player; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException { if (player == null) throw new CommandSyntaxException("A player is required to run this command here"); return player; }
    /**
     * toOps is ignored; when it is true, the game also broadcasts the message to operators.
     */
    public void sendSuccess(Supplier<Component> m, boolean toOps) { if (player != null) player.sendSystemMessage(m.get()); }
    public void sendFailure(Component m) { if (player != null) player.sendSystemMessage(Component.empty().append(m).withStyle(ChatFormatting.RED)); }
}
