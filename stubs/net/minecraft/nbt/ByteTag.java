// Stand-in: NBT byte.
package net.minecraft.nbt;
public class ByteTag extends NumericTag {
    private ByteTag(byte v) { super(v, TAG_BYTE, "b"); }
    /**
     * Makes a new tag on each call; the game returns cached ones.
     */
    public static ByteTag valueOf(byte v) { return new ByteTag(v); }
    public static ByteTag valueOf(boolean v) { return valueOf((byte) (v ? 1 : 0)); }
}
