// Stand-in: reads gzipped big-endian NBT (no float or array tags).
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;

public class NbtIo {
    public static CompoundTag readCompressed(InputStream in, NbtAccounter accounter) throws IOException {
        try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            if (data.readByte() != Tag.TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag");
            data.readUTF();
            return (CompoundTag) read(data, Tag.TAG_COMPOUND, accounter);
        }
    }

    private static Tag read(DataInputStream in, byte type, NbtAccounter a) throws IOException {
        a.accountBytes(16);
        switch (type) {
            case Tag.TAG_BYTE: return ByteTag.valueOf(in.readByte());
            case Tag.TAG_SHORT: return ShortTag.valueOf(in.readShort());
            case Tag.TAG_INT: return IntTag.valueOf(in.readInt());
            case Tag.TAG_LONG: return LongTag.valueOf(in.readLong());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
            case Tag.TAG_LIST: {
                byte element = in.readByte();
                ListTag list = new ListTag();
                int n = in.readInt();
                a.accountBytes(4L * n);
                for (int i = 0; i < n; i++) list.add(read(in, element, a));
                return list;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag tag = new CompoundTag();
                for (byte t; (t = in.readByte()) != Tag.TAG_END; ) tag.put(in.readUTF(), read(in, t, a));
                return tag;
            }
            default: throw new IOException("Unsupported NBT tag type " + type);
        }
    }
}
