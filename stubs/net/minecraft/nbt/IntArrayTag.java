// Stand-in: NBT int array.
package net.minecraft.nbt;
import java.util.*;
public class IntArrayTag implements Tag {
    private final int[] data;
    public IntArrayTag(int[] d) { data = d; }
    public int[] getAsIntArray() { return data; }
    public byte getId() { return TAG_INT_ARRAY; }
    public String toString() { return "[I;" + Arrays.toString(data).replace(" ", "").substring(1); }
}
