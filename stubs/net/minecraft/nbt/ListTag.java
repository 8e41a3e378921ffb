// Stand-in: NBT list of one element type.
package net.minecraft.nbt;

import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private byte type;
    @Override public byte getId() { return TAG_LIST; }
    public int getElementType() { return type; }
    @Override public int size() { return list.size(); }
    @Override public Tag get(int index) { return list.get(index); }
    @Override public void add(int index, Tag tag) {
        if (!list.isEmpty() && type != tag.getId()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
        type = tag.getId();
        list.add(index, tag);
    }
    private NumericTag num(int index, byte id) { return index < size() && list.get(index).getId() == id ? (NumericTag) list.get(index) : ByteTag.valueOf((byte) 0); }
    public int getInt(int index) { return num(index, TAG_INT).getAsInt(); }
    public double getDouble(int index) { return num(index, TAG_DOUBLE).getAsDouble(); }
    public CompoundTag getCompound(int index) { return index < size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag(); }
}
