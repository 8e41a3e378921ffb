// Stand-in: a kind of data attached to holders, with its default and serializer.
package net.neoforged.neoforge.attachment;
import java.util.function.*;
import net.minecraft.nbt.*;
public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final IAttachmentSerializer<?, T> serializer;
    private AttachmentType(Builder<T> b) { defaultValue = b.def; serializer = b.ser; }
    public static <T> Builder<T> builder(Supplier<T> d) { return new Builder<>(d); }
    public static class Builder<T> {
        private final Supplier<T> def;
        private IAttachmentSerializer<?, T> ser;
        private Builder(Supplier<T> d) { def = d; }
        public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> s) { ser = s; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
