// Stand-in: variable-length int on a ByteBuf.
package net.minecraft.network;
import io.netty.buffer.*;
public class VarInt {
    public static int read(ByteBuf b) {
        int v = 0;
        for (int s = 0; ; s += 7) {
            if (s >= 35) throw new IllegalStateException("VarInt too big");
            byte x = b.readByte();
            v |= (x & 0x7F) << s;
            if ((x & 0x80) == 0) return v;
        }
    }
    public static ByteBuf write(ByteBuf b, int v) {
        while ((v & ~0x7F) != 0) { b.writeByte(v & 0x7F | 0x80); v >>>= 7; }
        return b.writeByte(v);
    }
}
