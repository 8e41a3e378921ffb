// Stand-in: brigadier argument type (only greedy strings here).
package com.mojang.brigadier.arguments;
public interface ArgumentType<T> {}
