// Stand-in for Minecraft 1.21.1: brigadier argument type (only greedy strings here).
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {}
