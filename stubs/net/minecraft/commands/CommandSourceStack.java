// Stand-in: who runs a command (here a player); replies go to that player's chat.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Supplier;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CommandSourceStack {
    private final ServerPlayer player;
    public CommandSourceStack(ServerPlayer player) { this.player = player; }
    public Entity getEntity() { return player; }
    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { if (player != null) player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { if (player != null) player.sendSystemMessage(Component.empty().append(message).withStyle(ChatFormatting.RED)); }
}
