/*
 * Keeps a short per-level history of build outcomes for reports. Each level's deque holds at most
 * 128 events, and nearby returns the newest relevant ones as JSON.
 */
package family.schemabuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

final class EngineReportEvents {
    /**
     * reporter is the projectile owner's UUID, or null if it had none.
     */
    private record Event(long tick, UUID projectile, UUID reporter, BlockPos position, String outcome, String reason) {}

    private static final Map<ServerLevel, ArrayDeque<Event>> EVENTS = new WeakHashMap<>();

    static void record(ServerLevel level, BrickProjectile projectile, String outcome, String reason) {
        ArrayDeque<Event> queue = EVENTS.computeIfAbsent(level, ignored -> new ArrayDeque<>());
        queue.addLast(new Event(level.getGameTime(), projectile.getUUID(),
                projectile.getOwner() == null ? null : projectile.getOwner().getUUID(), projectile.blockPosition(),
                outcome, FixItDadReports.cut(reason, 256)));
        while (queue.size() > 128) queue.removeFirst();
    }

    static JsonArray nearby(ServerLevel level, BlockPos position, UUID reporter) {
        JsonArray result = new JsonArray();
        ArrayDeque<Event> queue = EVENTS.get(level);
        if (queue == null) return result;
        // Walks newest first and stops at 32 entries.
        for (Iterator<Event> entries = queue.descendingIterator(); entries.hasNext() && result.size() < 32;) {
            Event e = entries.next();
            // Skips events older than 12,000 ticks, and events by someone else that lie farther
            // than 64 blocks away (distSqr 4,096 is 64 squared).
            if (level.getGameTime() - e.tick > 12_000L || !reporter.equals(e.reporter) && e.position.distSqr(position) > 4_096.0D) continue;
            JsonObject value = new JsonObject();
            value.addProperty("tick", e.tick);
            value.addProperty("projectile", e.projectile.toString());
            value.add("position", FixItDadReports.position(e.position));
            value.addProperty("outcome", e.outcome);
            value.addProperty("reason", e.reason);
            result.add(value);
        }
        return result;
    }
}
