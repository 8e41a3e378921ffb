// Stand-in: NBT string.
package net.minecraft.nbt;
public class StringTag implements Tag {
    private final String data;
    private StringTag(String d) { data = d; }
    public static StringTag valueOf(String d) { return new StringTag(d); }
    /**
     * Always uses double quotes here, whereas the game switches to single quotes for text that
     * contains a double quote.
     */
    public static String quoteAndEscape(String s) { return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"'; }
    public byte getId() { return TAG_STRING; }
    public String getAsString() { return data; }
    public String toString() { return quoteAndEscape(data); }
}
