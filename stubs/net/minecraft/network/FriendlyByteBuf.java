// Stand-in: a ByteBuf view (same bytes and indexes, big-endian) with game encodings.
package net.minecraft.network;
import io.netty.buffer.*;
import java.nio.*;
import java.nio.charset.*;
import java.util.*;
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {
    public FriendlyByteBuf(ByteBuf b) { super(b.order(ByteOrder.LITTLE_ENDIAN)); }
    public FriendlyByteBuf writeVarInt(int v) { VarInt.write(this, v); return this; }
    public int readVarInt() { return VarInt.read(this); }
    public FriendlyByteBuf writeUUID(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); return this; }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf writeUtf(String s, int max) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        if (s.length() > max || b.length > max * 3) throw new IllegalArgumentException("String over " + max + " chars");
        writeVarInt(b.length);
        writeBytes(b);
        return this;
    }
    public String readUtf(int max) {
        int n = readVarInt();
        // Bad lengths throw IllegalArgumentException here (in writeUtf too), where the game throws
        // Netty's DecoderException when reading and EncoderException when writing.
        if (n < 0 || n > max * 3) throw new IllegalArgumentException("Bad string length " + n);
        String s = readCharSequence(n, StandardCharsets.UTF_8).toString();
        if (s.length() > max) throw new IllegalArgumentException("String over " + max + " chars");
        return s;
    }
}
