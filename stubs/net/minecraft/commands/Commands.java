// Stand-in: the server's command dispatcher and node builders.
package net.minecraft.commands;
import com.mojang.brigadier.*;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.exceptions.*;
import net.minecraft.network.chat.*;
public class Commands {
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
    public void performPrefixedCommand(CommandSourceStack s, String c) {
        // Only syntax errors are caught; the game also reports other exceptions as failed.
        try { dispatcher.execute(c.startsWith("/") ? c.substring(1) : c, s); } catch (CommandSyntaxException e) { s.sendFailure(Component.literal(e.getMessage())); }
    }
    public static LiteralArgumentBuilder<CommandSourceStack> literal(String n) { return LiteralArgumentBuilder.literal(n); }
    public static <T> RequiredArgumentBuilder<CommandSourceStack, T> argument(String n, ArgumentType<T> t) { return RequiredArgumentBuilder.argument(n, t); }
}
