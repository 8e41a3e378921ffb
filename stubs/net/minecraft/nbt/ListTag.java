// Stand-in: NBT list of one element type.
package net.minecraft.nbt;
import java.util.*;
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    public byte getId() { return TAG_LIST; }
    public int getElementType() { return type; }
    public int size() { return list.size(); }
    public Tag get(int i) { return list.get(i); }
    public void add(int i, Tag t) {
        if (!list.isEmpty() && type != t.getId()) throw new UnsupportedOperationException("Trying to add tag of type " + t.getId() + " to list of " + type);
        type = t.getId();
        list.add(i, t);
    }
    /**
     * A negative index throws here, where the game returns 0 (or an empty compound for
     * getCompound).
     */
    private NumericTag num(int i, byte id) { return i < size() && list.get(i).getId() == id ? (NumericTag) list.get(i) : ByteTag.valueOf((byte) 0); }
    public int getInt(int i) { return num(i, TAG_INT).getAsInt(); }
    public double getDouble(int i) { return num(i, TAG_DOUBLE).getAsDouble(); }
    public CompoundTag getCompound(int i) { return i < size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag(); }
}
