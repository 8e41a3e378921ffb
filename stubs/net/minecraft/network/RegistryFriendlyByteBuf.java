// Stand-in: a FriendlyByteBuf that knows the registries.
package net.minecraft.network;
import io.netty.buffer.*;
import net.minecraft.core.*;
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    private final RegistryAccess access;
    public RegistryFriendlyByteBuf(ByteBuf b, RegistryAccess a) { super(b); access = a; }
    public RegistryAccess registryAccess() { return access; }
}
