// Stand-in: NBT compound (named tags, SNBT as text).
package net.minecraft.nbt;

import java.util.*;
import java.util.stream.Collectors;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new TreeMap<>();
    @Override public byte getId() { return TAG_COMPOUND; }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public Tag put(String key, Tag value) { return tags.put(key, value); }
    public void putBoolean(String key, boolean value) { put(key, ByteTag.valueOf(value)); }
    public void putShort(String key, short value) { put(key, ShortTag.valueOf(value)); }
    public void putInt(String key, int value) { put(key, IntTag.valueOf(value)); }
    public void putLong(String key, long value) { put(key, LongTag.valueOf(value)); }
    public void putDouble(String key, double value) { put(key, DoubleTag.valueOf(value)); }
    public void putString(String key, String value) { put(key, StringTag.valueOf(value)); }
    public void putUUID(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        put(key, new IntArrayTag(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }
    public Tag get(String key) { return tags.get(key); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean contains(String key, int type) {
        int t = contains(key) ? get(key).getId() : TAG_END;
        return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }
    private NumericTag num(String key) { return contains(key, TAG_ANY_NUMERIC) ? (NumericTag) get(key) : ByteTag.valueOf((byte) 0); }
    public boolean getBoolean(String key) { return num(key).getAsByte() != 0; }
    public short getShort(String key) { return num(key).getAsShort(); }
    public int getInt(String key) { return num(key).getAsInt(); }
    public long getLong(String key) { return num(key).getAsLong(); }
    public double getDouble(String key) { return num(key).getAsDouble(); }
    public String getString(String key) { return contains(key, TAG_STRING) ? get(key).getAsString() : ""; }
    public CompoundTag getCompound(String key) { return get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public ListTag getList(String key, int type) { return get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag(); }
    public boolean hasUUID(String key) { return get(key) instanceof IntArrayTag a && a.getAsIntArray().length == 4; }
    public UUID getUUID(String key) {
        int[] a = ((IntArrayTag) get(key)).getAsIntArray();
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public void remove(String key) { tags.remove(key); }
    @Override public String toString() {
        return tags.entrySet().stream().map(e -> (e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : StringTag.quoteAndEscape(e.getKey())) + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
