// Stand-in: NBT long.
package net.minecraft.nbt;
public class LongTag extends NumericTag {
    private LongTag(long v) { super(v, TAG_LONG, "L"); }
    public static LongTag valueOf(long v) { return new LongTag(v); }
}
