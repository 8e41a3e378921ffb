// Stand-in: the server is about to stop.
package net.neoforged.neoforge.event.server;
import net.minecraft.server.*;
import net.neoforged.bus.api.*;
public class ServerStoppingEvent extends Event {
    private final MinecraftServer server;
    public ServerStoppingEvent(MinecraftServer s) { server = s; }
    public MinecraftServer getServer() { return server; }
}
