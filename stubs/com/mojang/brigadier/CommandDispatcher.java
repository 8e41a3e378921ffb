// Stand-in: brigadier dispatcher (literals, one greedy argument, requires, executes).
package com.mojang.brigadier;
import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.*;
import com.mojang.brigadier.exceptions.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true);
    public CommandNode<S> getRoot() { return root; }
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> b) { LiteralCommandNode<S> n = b.build(); root.addChild(n); return n; }
    /**
     * Unlike brigadier, which parses the input first and reports errors by kind, this stub walks
     * the tree directly. A literal matches when the rest of the input starts with its name
     * followed by a space or the end of the input. Any other child takes the whole remainder as
     * its argument without parsing, and every failure throws one message.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> n = root;
        String r = input;
        while (!r.isEmpty()) {
            if (n != root) { if (r.length() < 2 || r.charAt(0) != ' ') break; r = r.substring(1); }
            CommandNode<S> next = null;
            for (CommandNode<S> c : n.getChildren()) {
                if (!c.canUse(source)) continue;
                // An argument node is kept only as a fallback, so a matching literal wins
                // regardless of child order.
                if (!(c instanceof LiteralCommandNode)) { if (next == null) next = c; }
                else if ((r + " ").startsWith(c.getName() + " ")) { next = c; break; }
            }
            if (next == null) break;
            if (next instanceof LiteralCommandNode) r = r.substring(next.getName().length());
            else { args.put(next.getName(), r); r = ""; }
            n = next;
        }
        if (!r.isEmpty() || n.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return n.getCommand().run(new CommandContext<>(source, args));
    }
}
