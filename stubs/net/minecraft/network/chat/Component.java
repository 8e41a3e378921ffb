// Stand-in: chat text (literal or translatable).
package net.minecraft.network.chat;
public interface Component {
    static MutableComponent literal(String s) { return new MutableComponent(s, null); }
    static MutableComponent empty() { return literal(""); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    String getString();
    MutableComponent copy();
}
