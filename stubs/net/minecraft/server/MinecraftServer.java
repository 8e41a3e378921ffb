// Stand-in: the integrated server (one overworld, its players, commands, queued tasks, ticks).
package net.minecraft.server;

import java.util.*;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import standin.Net;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final long[] tickTimes = new long[100];
    private int tickCount;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final ResourceManager resourceManager = new ResourceManager() {};
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() { return overworld; }
    public Iterable<ServerLevel> getAllLevels() { return List.of(overworld); }
    public RegistryAccess.Frozen registryAccess() { return RegistryAccess.EMPTY; }
    public PlayerList getPlayerList() { return playerList; }
    public int getPlayerCount() { return playerList.getPlayerCount(); }
    public ResourceManager getResourceManager() { return resourceManager; }
    public Commands getCommands() { return commands; }
    public long getAverageTickTimeNanos() { long s = 0; for (long t : tickTimes) s += t; return s / Math.max(1, Math.min(tickCount, 100)); }
    public void execute(Runnable task) { tasks.add(task); }

    public void tickServer(BooleanSupplier hasTimeLeft) {
        long start = System.nanoTime();
        overworld.tick();
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        Net.deliver();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
        tickTimes[tickCount++ % 100] = System.nanoTime() - start;
    }
}
