// Stand-in: brigadier argument builder.
package com.mojang.brigadier.builder;
import com.mojang.brigadier.arguments.*;
import com.mojang.brigadier.tree.*;
public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private RequiredArgumentBuilder(String n) { name = n; }
    /**
     * The argument type is dropped in this stub; brigadier keeps it to parse the input.
     */
    public static <S, T> RequiredArgumentBuilder<S, T> argument(String n, ArgumentType<T> t) { return new RequiredArgumentBuilder<>(n); }
    public CommandNode<S> build() { return withChildren(new CommandNode<>(name, command, requirement)); }
}
