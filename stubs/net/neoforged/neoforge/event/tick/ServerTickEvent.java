// Stand-in: server tick events.
package net.neoforged.neoforge.event.tick;
import net.minecraft.server.*;
import net.neoforged.bus.api.*;
public abstract class ServerTickEvent extends Event {
    private final MinecraftServer server;
    protected ServerTickEvent(MinecraftServer s) { server = s; }
    public MinecraftServer getServer() { return server; }
    public static class Post extends ServerTickEvent { public Post(MinecraftServer s) { super(s); } }
}
