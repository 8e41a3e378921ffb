// Stand-in: brigadier command tree node (argument nodes take the rest of the line).
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;
import java.util.*;
import java.util.function.*;
public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Command<S> command;
    private final Predicate<S> req;
    public CommandNode(String n, Command<S> c, Predicate<S> r) { name = n; command = c; req = r; }
    public String getName() { return name; }
    public Command<S> getCommand() { return command; }
    public boolean canUse(S s) { return req.test(s); }
    public CommandNode<S> getChild(String n) { return children.get(n); }
    public Collection<CommandNode<S>> getChildren() { return children.values(); }
    /**
     * A child with the same name replaces the old one here; brigadier merges their children and
     * command instead.
     */
    public void addChild(CommandNode<S> n) { children.put(n.getName(), n); }
}
