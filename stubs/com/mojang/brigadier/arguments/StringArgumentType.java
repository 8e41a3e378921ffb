// Stand-in: brigadier greedy string argument (the rest of the line).
package com.mojang.brigadier.arguments;
import com.mojang.brigadier.context.*;
public class StringArgumentType implements ArgumentType<String> {
    public static StringArgumentType greedyString() { return new StringArgumentType(); }
    public static String getString(CommandContext<?> c, String name) { return c.getArgument(name, String.class); }
}
