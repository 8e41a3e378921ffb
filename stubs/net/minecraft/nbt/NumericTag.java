// Stand-in: base of the numeric NBT tags.
package net.minecraft.nbt;
/**
 * Unlike the game's tags, there is no equals override, so two tags with the same value are
 * unequal.
 */
public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;
    NumericTag(Number v, byte i, String s) { value = v; id = i; suffix = s; }
    public byte getId() { return id; }
    public byte getAsByte() { return value.byteValue(); }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    public String toString() { return value + suffix; }
}
