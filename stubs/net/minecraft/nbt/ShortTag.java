// Stand-in: NBT short.
package net.minecraft.nbt;
public class ShortTag extends NumericTag {
    private ShortTag(short v) { super(v, TAG_SHORT, "s"); }
    public static ShortTag valueOf(short v) { return new ShortTag(v); }
}
