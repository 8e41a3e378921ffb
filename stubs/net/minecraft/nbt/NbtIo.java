// Stand-in: reads gzipped big-endian NBT (no float or array tags).
package net.minecraft.nbt;
import java.io.*;
import java.util.zip.*;
import static net.minecraft.nbt.Tag.*;
public class NbtIo {
    public static CompoundTag readCompressed(InputStream in, NbtAccounter a) throws IOException {
        try (DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
            if (d.readByte() != TAG_COMPOUND) throw new IOException("Root tag must be a named compound tag");
            d.readUTF();
            return (CompoundTag) read(d, TAG_COMPOUND, a);
        }
    }
    private static Tag read(DataInputStream in, byte type, NbtAccounter a) throws IOException {
        // Every tag costs a flat 16 bytes here and nesting depth is not limited, unlike the game's
        // accounter, which charges per tag type and caps depth.
        a.accountBytes(16);
        return switch (type) {
            case TAG_BYTE -> ByteTag.valueOf(in.readByte());
            case TAG_SHORT -> ShortTag.valueOf(in.readShort());
            case TAG_INT -> IntTag.valueOf(in.readInt());
            case TAG_LONG -> LongTag.valueOf(in.readLong());
            case TAG_DOUBLE -> DoubleTag.valueOf(in.readDouble());
            case TAG_STRING -> StringTag.valueOf(in.readUTF());
            case TAG_LIST -> {
                byte e = in.readByte();
                ListTag l = new ListTag();
                int n = in.readInt();
                a.accountBytes(4L * n);
                for (int i = 0; i < n; i++) l.add(read(in, e, a));
                yield l;
            }
            case TAG_COMPOUND -> {
                CompoundTag t = new CompoundTag();
                for (byte b; (b = in.readByte()) != TAG_END; ) t.put(in.readUTF(), read(in, b, a));
                yield t;
            }
            // Float and array tags throw here, though the game reads them.
            default -> throw new IOException("Unsupported NBT tag type " + type);
        };
    }
}
