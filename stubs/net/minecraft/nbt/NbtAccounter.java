// Stand-in: byte quota for reading NBT.
package net.minecraft.nbt;

public class NbtAccounter {
    private final long quota;
    private long usage;
    private NbtAccounter(long quota) { this.quota = quota; }
    public static NbtAccounter create(long quota) { return new NbtAccounter(quota); }
    public void accountBytes(long bytes) {
        if ((usage += bytes) > quota) throw new NbtAccounterException("NBT over " + quota + " bytes");
    }
}
