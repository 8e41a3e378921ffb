// Stand-in: base of the numeric NBT tags.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    private final Number value;
    private final byte id;
    private final String suffix;
    NumericTag(Number value, byte id, String suffix) { this.value = value; this.id = id; this.suffix = suffix; }
    @Override public byte getId() { return id; }
    public byte getAsByte() { return value.byteValue(); }
    public short getAsShort() { return value.shortValue(); }
    public int getAsInt() { return value.intValue(); }
    public long getAsLong() { return value.longValue(); }
    public double getAsDouble() { return value.doubleValue(); }
    @Override public String toString() { return value + suffix; }
}
