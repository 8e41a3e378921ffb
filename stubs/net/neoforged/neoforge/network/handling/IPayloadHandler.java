// Stand-in: a payload handler.
package net.neoforged.neoforge.network.handling;
import net.minecraft.network.protocol.common.custom.*;
public interface IPayloadHandler<T extends CustomPacketPayload> { void handle(T p, IPayloadContext c); }
