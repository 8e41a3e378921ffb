// Stand-in: attachment storage of entities, saved under each type's registry id.
package net.neoforged.neoforge.attachment;

import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> attachments = new IdentityHashMap<>();

    public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) { return (T) attachments.computeIfAbsent(type, t -> type.defaultValue.get()); }

    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    @SuppressWarnings("unchecked")
    public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        attachments.forEach((type, value) -> {
            if (type.serializer == null) return;
            Tag written = ((IAttachmentSerializer<?, Object>) type.serializer).write(value, provider);
            if (written != null) tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(type).toString(), written);
        });
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
        for (String key : tag.getAllKeys()) {
            AttachmentType<?> type = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(key));
            if (type == null || type.serializer == null) continue;
            attachments.put(type, ((IAttachmentSerializer<Tag, ?>) type.serializer).read(this, tag.get(key), provider));
        }
    }
}
