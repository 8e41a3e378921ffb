// Stand-in: brigadier dispatcher (literals, one greedy argument, requires, executes).
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.*;
import java.util.*;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);

    public CommandNode<S> getRoot() { return root; }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        String rest = input;
        while (!rest.isEmpty()) {
            if (node != root) {
                if (rest.length() < 2 || rest.charAt(0) != ' ') break;
                rest = rest.substring(1);
            }
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                if (!child.canUse(source)) continue;
                if (!(child instanceof LiteralCommandNode)) { if (next == null) next = child; }
                else if ((rest + " ").startsWith(child.getName() + " ")) { next = child; break; }
            }
            if (next == null) break;
            if (next instanceof LiteralCommandNode) rest = rest.substring(next.getName().length());
            else { args.put(next.getName(), rest); rest = ""; }
            node = next;
        }
        if (!rest.isEmpty() || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(new CommandContext<>(source, args));
    }
}
