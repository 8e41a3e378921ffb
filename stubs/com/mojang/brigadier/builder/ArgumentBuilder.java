// Stand-in: brigadier node builder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.*;
import com.mojang.brigadier.tree.*;
import java.util.*;
import java.util.function.*;
@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> args = new ArrayList<>();
    protected Command<S> command;
    protected Predicate<S> requirement = s -> true;
    public T then(ArgumentBuilder<S, ?> a) { args.add(a.build()); return (T) this; }
    public T executes(Command<S> c) { command = c; return (T) this; }
    public T requires(Predicate<S> r) { requirement = r; return (T) this; }
    public abstract CommandNode<S> build();
    protected <N extends CommandNode<S>> N withChildren(N n) { args.forEach(n::addChild); return n; }
}
