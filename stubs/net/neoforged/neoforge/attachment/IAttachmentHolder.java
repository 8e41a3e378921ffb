// Stand-in: an object that carries data attachments.
package net.neoforged.neoforge.attachment;
import java.util.function.*;
public interface IAttachmentHolder {
    <T> T getData(AttachmentType<T> t);
    default <T> T getData(Supplier<AttachmentType<T>> t) { return getData(t.get()); }
}
