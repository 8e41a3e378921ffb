// Stand-in: brigadier literal node.
package com.mojang.brigadier.tree;
import com.mojang.brigadier.*;
import java.util.function.*;
/**
 * Lacks the redirect, modifier and fork arguments that brigadier's constructor takes.
 */
public class LiteralCommandNode<S> extends CommandNode<S> { public LiteralCommandNode(String n, Command<S> c, Predicate<S> r) { super(n, c, r); } }
