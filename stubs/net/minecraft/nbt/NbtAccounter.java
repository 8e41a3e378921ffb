// Stand-in: byte quota for reading NBT.
package net.minecraft.nbt;
public class NbtAccounter {
    private final long quota;
    private long usage;
    private NbtAccounter(long q) { quota = q; }
    public static NbtAccounter create(long q) { return new NbtAccounter(q); }
    public void accountBytes(long b) { if ((usage += b) > quota) throw new NbtAccounterException("NBT over " + quota + " bytes"); }
}
