// Stand-in: the integrated server (one overworld, its players, commands, queued tasks, ticks).
package net.minecraft.server;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.packs.resources.*;
import net.minecraft.server.players.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.tick.*;
import standin.*;
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final long[] times = new long[100];
    private int ticks;
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    private final ResourceManager resources = new ResourceManager() {};
    private final ServerLevel overworld = new ServerLevel(this);
    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }
    public PlayerList getPlayerList() { return players; }
    public int getPlayerCount() { return players.getPlayerCount(); }
    public ResourceManager getResourceManager() { return resources; }
    public Commands getCommands() { return commands; }
    public long getAverageTickTimeNanos() { long s = 0; for (long t : times) s += t; return s / Math.max(1, Math.min(ticks, 100)); }
    public void execute(Runnable r) { tasks.add(r); }
    /**
     * Posts only ServerTickEvent.Post and no Pre, and runs queued tasks inside the tick, where the
     * game runs them between ticks.
     */
    public void tickServer(BooleanSupplier hasTimeLeft) {
        long t = System.nanoTime();
        overworld.tick();
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        Net.deliver();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
        times[ticks++ % 100] = System.nanoTime() - t;
    }
}
