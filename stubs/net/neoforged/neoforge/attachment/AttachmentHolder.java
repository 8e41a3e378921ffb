// Stand-in: attachment storage of entities, saved under each type's registry id.
package net.neoforged.neoforge.attachment;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.neoforged.neoforge.registries.*;
@SuppressWarnings("unchecked")
public abstract class AttachmentHolder implements IAttachmentHolder {
    private final Map<AttachmentType<?>, Object> map = new IdentityHashMap<>();
    public <T> T getData(AttachmentType<T> t) { return (T) map.computeIfAbsent(t, k -> t.defaultValue.get()); }
    public CompoundTag serializeAttachments(HolderLookup.Provider p) {
        CompoundTag tag = new CompoundTag();
        map.forEach((t, v) -> {
            Tag w = t.serializer == null ? null : ((IAttachmentSerializer<?, Object>) t.serializer).write(v, p);
            if (w != null) tag.put(NeoForgeRegistries.ATTACHMENT_TYPES.getKey(t).toString(), w);
        });
        return tag;
    }
    public void deserializeAttachments(HolderLookup.Provider p, CompoundTag tag) {
        // Unknown keys are skipped silently here; NeoForge logs an error for each.
        for (String k : tag.getAllKeys()) {
            AttachmentType<?> t = NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse(k));
            if (t != null && t.serializer != null) map.put(t, ((IAttachmentSerializer<Tag, ?>) t.serializer).read(this, tag.get(k), p));
        }
    }
}
