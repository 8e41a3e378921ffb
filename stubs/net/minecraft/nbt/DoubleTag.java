// Stand-in: NBT double.
package net.minecraft.nbt;
public class DoubleTag extends NumericTag {
    private DoubleTag(double v) { super(v, TAG_DOUBLE, "d"); }
    public static DoubleTag valueOf(double v) { return new DoubleTag(v); }
}
