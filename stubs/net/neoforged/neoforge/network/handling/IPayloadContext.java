// Stand-in: what a payload handler knows about its delivery.
package net.neoforged.neoforge.network.handling;
import java.util.concurrent.*;
import net.minecraft.network.protocol.common.custom.*;
import net.minecraft.world.entity.player.*;
public interface IPayloadContext {
    Player player();
    void reply(CustomPacketPayload p);
    CompletableFuture<Void> enqueueWork(Runnable r);
}
