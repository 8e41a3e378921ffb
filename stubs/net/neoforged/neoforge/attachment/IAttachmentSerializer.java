// Stand-in: reads and writes one attachment as NBT.
package net.neoforged.neoforge.attachment;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
public interface IAttachmentSerializer<S extends Tag, T> {
    T read(IAttachmentHolder h, S tag, HolderLookup.Provider p);
    S write(T a, HolderLookup.Provider p);
}
