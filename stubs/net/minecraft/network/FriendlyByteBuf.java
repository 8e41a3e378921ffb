// Stand-in: a ByteBuf view (same bytes and indexes, big-endian) with game encodings.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends SwappedByteBuf {
    public FriendlyByteBuf(ByteBuf source) { super(source.order(ByteOrder.LITTLE_ENDIAN)); }

    public FriendlyByteBuf writeVarInt(int value) { VarInt.write(this, value); return this; }
    public int readVarInt() { return VarInt.read(this); }
    public FriendlyByteBuf writeUUID(UUID id) { writeLong(id.getMostSignificantBits()); writeLong(id.getLeastSignificantBits()); return this; }
    public UUID readUUID() { return new UUID(readLong(), readLong()); }
    public FriendlyByteBuf writeUtf(String text, int maxLength) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (text.length() > maxLength || bytes.length > maxLength * 3) throw new IllegalArgumentException("String over " + maxLength + " chars");
        writeVarInt(bytes.length);
        writeBytes(bytes);
        return this;
    }
    public String readUtf(int maxLength) {
        int length = readVarInt();
        if (length < 0 || length > maxLength * 3) throw new IllegalArgumentException("Bad string length " + length);
        String text = readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) throw new IllegalArgumentException("String over " + maxLength + " chars");
        return text;
    }
}
