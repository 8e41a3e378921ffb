// Stand-in: variable-length int on a ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class VarInt {
    public static int read(ByteBuf buf) {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = buf.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public static ByteBuf write(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte(value & 0x7F | 0x80); value >>>= 7; }
        return buf.writeByte(value);
    }
}
