// Stand-in: a kind of data attached to holders, with its default and serializer.
package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;
import net.minecraft.nbt.Tag;

public final class AttachmentType<T> {
    final Supplier<T> defaultValue;
    final IAttachmentSerializer<?, T> serializer;

    private AttachmentType(Builder<T> builder) { defaultValue = builder.defaultValue; serializer = builder.serializer; }

    public static <T> Builder<T> builder(Supplier<T> defaultValueSupplier) { return new Builder<>(defaultValueSupplier); }

    public static class Builder<T> {
        private final Supplier<T> defaultValue;
        private IAttachmentSerializer<?, T> serializer;

        private Builder(Supplier<T> defaultValue) { this.defaultValue = defaultValue; }

        public <S extends Tag> Builder<T> serialize(IAttachmentSerializer<S, T> serializer) { this.serializer = serializer; return this; }
        public AttachmentType<T> build() { return new AttachmentType<>(this); }
    }
}
