// Stand-in: NBT compound (named tags, SNBT as text).
package net.minecraft.nbt;
import java.util.*;
import java.util.stream.*;
public class CompoundTag implements Tag {
    /**
     * getAllKeys iterates in sorted key order here, while the game keeps a compound's tags in a
     * hash map.
     */
    private final Map<String, Tag> tags = new TreeMap<>();
    public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    /**
     * A null value is stored here, where the game throws IllegalArgumentException.
     */
    public Tag put(String k, Tag v) { return tags.put(k, v); }
    public void putBoolean(String k, boolean v) { put(k, ByteTag.valueOf(v)); }
    public void putInt(String k, int v) { put(k, IntTag.valueOf(v)); }
    public void putLong(String k, long v) { put(k, LongTag.valueOf(v)); }
    public void putDouble(String k, double v) { put(k, DoubleTag.valueOf(v)); }
    public void putString(String k, String v) { put(k, StringTag.valueOf(v)); }
    public void putUUID(String k, UUID id) { long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits(); put(k, new IntArrayTag(new int[] {(int) (m >> 32), (int) m, (int) (l >> 32), (int) l})); }
    public Tag get(String k) { return tags.get(k); }
    public boolean contains(String k) { return tags.containsKey(k); }
    public boolean contains(String k, int type) { int t = contains(k) ? get(k).getId() : TAG_END; return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE; }
    private NumericTag num(String k) { return contains(k, TAG_ANY_NUMERIC) ? (NumericTag) get(k) : ByteTag.valueOf((byte) 0); }
    public boolean getBoolean(String k) { return num(k).getAsByte() != 0; }
    public int getInt(String k) { return num(k).getAsInt(); }
    public long getLong(String k) { return num(k).getAsLong(); }
    public double getDouble(String k) { return num(k).getAsDouble(); }
    public String getString(String k) { return contains(k, TAG_STRING) ? get(k).getAsString() : ""; }
    public CompoundTag getCompound(String k) { return get(k) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String k, int type) { return get(k) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public boolean hasUUID(String k) { return get(k) instanceof IntArrayTag a && a.getAsIntArray().length == 4; }
    /**
     * A tag of the wrong type throws ClassCastException here, and an array longer than four is
     * read from its first four ints, where the game throws IllegalArgumentException for both.
     */
    public UUID getUUID(String k) { int[] a = ((IntArrayTag) get(k)).getAsIntArray(); return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL); }
    public String toString() { return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quoteAndEscape(e.getKey())) + ":" + e.getValue()).collect(Collectors.joining(",", "{", "}")); }
}
