/*
 * Lets a player save a diagnostic report as JSON, which a background writer thread stores on disk.
 * submit checks the request, builds a server-side snapshot, registers a per-player Pending entry
 * with a random nonce and asks the client for its setup. receive, tick or stopping then settle
 * that entry through finish, which attaches the client result and hands the serialized report to a
 * single writer thread. Per-server State, held in a weak map keyed by the server, carries
 * cooldowns, pending entries, the writer and the count of unfinished writes. Write results are
 * reported to the player back on the server thread.
 */
package family.schemabuilder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.minecraft.SharedConstants;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforgespi.language.IModInfo;

final class FixItDadReports {
    /**
     * These limits feed the snapshot and its caps block: complaint length in characters, item SNBT
     * length in characters, and the shared budget of pending requests plus unfinished writes per
     * server.
     */
    static final int COMPLAINT_CAP = 500;
    static final int STACK_CAP = 8192;
    static final int MAX_PENDING = 8;
    /**
     * Both deadlines are in System.nanoTime units. A client reply counts only before now +
     * TIMEOUT_NANOS, and a new report is refused until now + COOLDOWN_NANOS.
     */
    static final long TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(5);
    static final long COOLDOWN_NANOS = TimeUnit.SECONDS.toNanos(60);

    /**
     * Weak keys let a server's State, and its maps, be collected once the server object is
     * unreachable. stopping also removes the entry explicitly so that its writer gets shut down.
     */
    private static final Map<MinecraftServer, State> STATES = new WeakHashMap<>();
    /**
     * Filled on the first artifactIdentity call. runtime hands out deep copies, so edits to one
     * report never alter the cached object.
     */
    private static JsonObject artifactIdentity;

    /**
     * One outstanding client request per player. The nonce pairs the reply with this request,
     * deadline is the nanoTime at which it times out, and report is the snapshot that finish
     * completes and writes.
     */
    private record Pending(
            UUID player,
            UUID nonce,
            long deadline,
            JsonObject report
    ) {}

    private static final class State {
        /**
         * Maps a player UUID to the nanoTime when that player may report again. tick prunes
         * entries whose time has passed.
         */
        final Map<UUID, Long> cooldowns = new HashMap<>();
        /**
         * Holds at most one entry per player UUID, in insertion order. finish removes an entry
         * only if it is still the same instance, so each request is finished once.
         */
        final Map<UUID, Pending> pending = new LinkedHashMap<>();
        /**
         * A single daemon thread drains a queue of at most MAX_PENDING write tasks. The thread is
         * created on the first execute, and being a daemon it does not keep the JVM alive.
         */
        final ThreadPoolExecutor writer = new ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.SECONDS,
                new ArrayBlockingQueue<>(MAX_PENDING),
                r -> {
                    Thread thread = new Thread(r, "schema-builder-report-writer");
                    thread.setDaemon(true);
                    return thread;
                }
        );
        /**
         * Counts writes handed to the executor but not yet acknowledged on the server thread. It
         * is incremented in finish and decremented once the write result is handled or the task is
         * rejected.
         */
        int writes;
    }

    static void registerCommand(RegisterCommandsEvent event) {
        // The requirement hides the command from non-player sources, so getPlayerOrException below
        // only runs for players. greedyString takes the whole rest of the input, spaces included,
        // as the description.
        event.getDispatcher().register(Commands.literal("fixitdad")
                .requires(source -> source.getEntity() instanceof ServerPlayer)
                .executes(context -> {
                    // With no argument the command only prints usage and succeeds without creating
                    // any State.
                    context.getSource().sendSuccess(() -> Component.literal(
                            "Use /fixitdad <what went wrong>. Saves your location, inventory, "
                                    + "nearby blocks and game setup privately for Dad. Do not type "
                                    + "passwords or personal information. Give Dad the report ID "
                                    + "to forward to Codex."
                    ), false);
                    return 1;
                })
                .then(Commands.argument("description", StringArgumentType.greedyString())
                        .executes(context -> submit(
                                context.getSource().getPlayerOrException(),
                                StringArgumentType.getString(context, "description")
                        )))
        );
    }

    static int submit(ServerPlayer player, String complaint) {
        MinecraftServer server = player.server;
        // State is created lazily on the first report on a server. Until then, receive and tick
        // find null.
        State state = STATES.computeIfAbsent(server, ignored -> new State());
        long now = System.nanoTime();
        // Length is counted in UTF-16 characters, and an all-whitespace description is rejected
        // like an empty one.
        if (complaint.isBlank() || complaint.length() > COMPLAINT_CAP) {
            return reject(player, "Use a description of 1–500 characters.");
        }
        // A player with a request still in flight is refused as well as one inside the cooldown,
        // so one player never holds two Pending entries.
        if (state.pending.containsKey(player.getUUID()) || state.cooldowns.getOrDefault(player.getUUID(), 0L) > now) {
            return reject(player, "Please wait 60 seconds between reports.");
        }
        // Pending requests and unfinished writes share one budget. With MAX_PENDING at 8, six
        // pending plus two writing already refuse the next report. Each pending request turns into
        // at most one write, so the writer never holds more than eight tasks.
        if (state.pending.size() + state.writes >= MAX_PENDING) {
            return reject(player, "Report queue is full. Please try again shortly.");
        }

        JsonObject report;
        // Any runtime failure while reading world or player data aborts before anything is
        // registered, so no cooldown is set and no file is written.
        try {
            report = snapshot(player, complaint);
        } catch (RuntimeException error) {
            return reject(player, "Could not capture the report. Tell Dad and try again.");
        }
        // Registers the Pending entry first. The lookup on the next line returns that same
        // instance, which finish needs for its identity check.
        UUID nonce = queueClient(player, report, now);
        Pending pending = state.pending.get(player.getUUID());
        // The cooldown starts at submission, not at completion, so the 60 second wait counts from
        // this moment.
        state.cooldowns.put(player.getUUID(), now + COOLDOWN_NANOS);
        player.sendSystemMessage(Component.literal(
                "Saving report " + report.get("id").getAsString()
                        + "; collecting your client setup (up to 5 seconds)."
        ));

        // A client without the channel can never answer, so the report is finished at once as
        // unavailable instead of waiting for the timeout. A failed send is finished the same way,
        // with request_failed.
        if (!player.connection.hasChannel(FixItDadNetwork.Request.TYPE)) {
            finish(server, state, pending, "unavailable", null);
        } else {
            try {
                PacketDistributor.sendToPlayer(player, new FixItDadNetwork.Request(nonce));
            } catch (RuntimeException error) {
                finish(server, state, pending, "request_failed", null);
            }
        }
        // Returns success even when the client part will be missing, because the server snapshot
        // is still written.
        return 1;
    }

    /**
     * Overwrites any earlier entry for the same player. submit calls this only after checking that
     * none is present.
     */
    static UUID queueClient(ServerPlayer player, JsonObject report, long now) {
        State state = STATES.computeIfAbsent(player.server, ignored -> new State());
        // A fresh random nonce per request lets receive ignore replies that do not answer the
        // current request.
        UUID nonce = UUID.randomUUID();
        state.pending.put(player.getUUID(), new Pending(player.getUUID(), nonce, now + TIMEOUT_NANOS, report));
        return nonce;
    }

    /**
     * Returns 0 so the command reports no success after the message is shown.
     */
    private static int reject(ServerPlayer player, String message) {
        player.sendSystemMessage(Component.literal(message));
        return 0;
    }

    static void receive(ServerPlayer player, FixItDadNetwork.Response response) {
        // No State means no report was ever submitted on this server, or the server is stopping
        // and its State was removed.
        State state = STATES.get(player.server);
        if (state == null) return;
        Pending pending = state.pending.get(player.getUUID());
        // Replies without a matching pending entry or nonce are dropped silently. This includes
        // late replies that arrive after the entry was already finished.
        if (pending == null || !pending.nonce.equals(response.nonce())) return;
        // The deadline is checked again here because tick may not have run since it passed. A late
        // reply is recorded as a timeout, not accepted.
        if (System.nanoTime() >= pending.deadline) {
            finish(player.server, state, pending, "timeout", null);
            return;
        }
        // A null from sanitizeClient marks the reply invalid. The report is still written, just
        // without client data.
        JsonObject accepted = sanitizeClient(response.json());
        finish(player.server, state, pending, accepted == null ? "invalid_response" : "received", accepted);
    }

    static void tick(MinecraftServer server) {
        State state = STATES.get(server);
        if (state == null) return;
        long now = System.nanoTime();
        // Expired cooldowns are dropped so the map does not keep an entry for every player who
        // ever reported.
        state.cooldowns.values().removeIf(deadline -> deadline <= now);
        // Iterates over a copy because finish removes entries from the pending map inside the
        // loop.
        for (Pending pending : List.copyOf(state.pending.values())) {
            ServerPlayer player = server.getPlayerList().getPlayer(pending.player);
            // Disconnection is tested first, so a player who left is recorded as disconnected even
            // if the deadline has also passed.
            if (player == null || player.hasDisconnected()) {
                finish(server, state, pending, "disconnected", null);
            } else if (now >= pending.deadline) {
                finish(server, state, pending, "timeout", null);
            }
        }
    }

    static void stopping(ServerStoppingEvent event) {
        MinecraftServer server = event.getServer();
        // Removing the State first means later receive and tick calls find nothing and cannot
        // start new finishes.
        State state = STATES.remove(server);
        if (state == null) return;
        // Every outstanding request is finished as server_stopping, so its server snapshot is
        // still queued for writing.
        for (Pending pending : List.copyOf(state.pending.values())) {
            finish(server, state, pending, "server_stopping", null);
        }
        // shutdown lets already queued writes run. The wait is capped at ten seconds, and an
        // interrupt is re-asserted rather than swallowed.
        state.writer.shutdown();
        try {
            state.writer.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException error) {
            Thread.currentThread().interrupt();
        }
    }

    private static void finish(MinecraftServer server, State state, Pending pending, String status, JsonObject data) {
        // Checks identity, not just the key. If the entry was already finished, this call does
        // nothing, so a reply arriving alongside a timeout produces one written report.
        if (state.pending.remove(pending.player) != pending) return;
        JsonObject client = new JsonObject();
        client.addProperty("status", status);
        client.addProperty("capturedAt", Instant.now().toString());
        // Client data is tagged as an untrusted claim. Without data, the status is also added to
        // the report's missing list, for example client:timeout.
        if (data != null) {
            client.addProperty("trust", "untrusted_client_claim");
            client.add("data", data);
        } else {
            pending.report.getAsJsonArray("missing").add("client:" + status);
        }
        pending.report.add("client", client);
        // sanitizeClient keeps modsTruncated as a primitive, so a JSON boolean true reads back
        // here as the string true.
        if (data != null && data.has("modsTruncated") && data.get("modsTruncated").getAsString().equals("true")) {
            pending.report.getAsJsonArray("truncated").add("client.mods");
        }

        // The report is serialized on the calling thread before the hand-off. The writer thread
        // therefore only sees a finished string, never the live JsonObject.
        String id = pending.report.get("id").getAsString();
        String json = pending.report.toString();
        // Counted before execute so that submit's budget check already includes this write.
        state.writes++;
        try {
            state.writer.execute(() -> {
                boolean success = false;
                try {
                    // Reports go into a schema-builder-reports folder under the game directory. A
                    // failure is logged with the exception's class name only, not its message.
                    ReportFiles.write(FMLPaths.GAMEDIR.get().resolve("schema-builder-reports"), id, json);
                    success = true;
                } catch (Exception error) {
                    LogUtils.getLogger().warn("Schema Builder report {} could not be saved ({})", id, error.getClass().getSimpleName());
                }
                boolean saved = success;
                // Bookkeeping and chat return to the server thread, where writes is always
                // changed. The player is only told if still online.
                server.execute(() -> {
                    state.writes--;
                    ServerPlayer online = server.getPlayerList().getPlayer(pending.player);
                    if (online == null || online.hasDisconnected()) return;
                    Component message = Component.literal(saved
                            ? "Report saved: " + id + ". Click to copy the ID. Give it to Dad so he can forward the private ZIP to Codex."
                            : "Report " + id + " was NOT saved. Tell Dad to check report storage and try again.");
                    // The click action that copies the ID to the clipboard is added only for a
                    // saved report.
                    if (saved) {
                        message = message.copy().withStyle(style -> style.withClickEvent(
                                new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, id)));
                    }
                    online.sendSystemMessage(message);
                });
            });
        } catch (RejectedExecutionException error) {
            // Reached when execute rejects the task because the executor is shut down or its queue
            // is full. The count is undone, and the player, if found, is told the report was not
            // saved.
            state.writes--;
            ServerPlayer player = server.getPlayerList().getPlayer(pending.player);
            if (player != null) reject(player, "Report was NOT saved: writer unavailable. Tell Dad.");
        }
    }

    /**
     * Collects a description of the running game: version strings, Java and OS system properties,
     * up to 128 mods, the versions of two named mod containers, and the cached artifact hashes.
     */
    static JsonObject runtime() {
        JsonObject runtime = new JsonObject();
        runtime.addProperty("minecraft", SharedConstants.getCurrentVersion().getName());
        runtime.addProperty("javaVersion", System.getProperty("java.version"));
        runtime.addProperty("javaVendor", System.getProperty("java.vendor"));
        runtime.addProperty("osName", System.getProperty("os.name"));
        runtime.addProperty("osArch", System.getProperty("os.arch"));
        JsonArray mods = new JsonArray();
        int count = 0;
        for (IModInfo mod : ModList.get().getMods()) {
            // count is incremented before the test, so it ends above 128 only when more mods
            // exist. With 130 mods the loop stops at count 129 and modsTruncated is true. With
            // exactly 128 mods count ends at 128 and it stays false.
            if (count++ >= 128) break;
            JsonObject entry = new JsonObject();
            entry.addProperty("id", mod.getModId());
            entry.addProperty("version", mod.getVersion().toString());
            mods.add(entry);
        }
        runtime.add("mods", mods);
        runtime.addProperty("modsTotal", ModList.get().getMods().size());
        runtime.addProperty("modsTruncated", count > 128);
        // orElseThrow fails the whole snapshot if either container is absent, and submit turns
        // that RuntimeException into a rejection.
        runtime.addProperty("schemaBuilder", ModList.get().getModContainerById("schema_builder").orElseThrow()
                .getModInfo().getVersion().toString());
        runtime.addProperty("neoforge", ModList.get().getModContainerById("neoforge").orElseThrow()
                .getModInfo().getVersion().toString());
        // A deep copy keeps each report's artifact object separate from the cached one.
        runtime.add("artifact", artifactIdentity().deepCopy());
        return runtime;
    }

    private static JsonObject artifactIdentity() {
        // Computed once and then cached, so the resource read and the jar hash run only on the
        // first call.
        if (artifactIdentity != null) return artifactIdentity;
        JsonObject value = new JsonObject();
        try (InputStream input = FixItDadReports.class.getResourceAsStream("/schema-builder-source.sha256")) {
            if (input != null) {
                // Reads at most 128 bytes of the bundled checksum resource and trims surrounding
                // whitespace. If the resource is missing, a status is recorded instead.
                value.addProperty("sourceSha256", new String(input.readNBytes(128), StandardCharsets.UTF_8).trim());
            } else {
                value.addProperty("sourceStatus", "unavailable_development_runtime");
            }
        } catch (Exception error) {
            value.addProperty("sourceStatus", "unavailable");
        }
        try {
            // Hashes the file that contains the mod. Any failure, including a missing container,
            // is recorded as jarStatus unavailable.
            Path path = ModList.get().getModContainerById("schema_builder").orElseThrow()
                    .getModInfo().getOwningFile().getFile().getFilePath();
            // Only regular files up to 20L << 20 = 20,971,520 bytes are hashed. Anything else,
            // such as a directory, gets the development-runtime status.
            if (Files.isRegularFile(path) && Files.size(path) <= 20L << 20) {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                try (InputStream input = Files.newInputStream(path)) {
                    // Streams the file in 8192-byte chunks, so the whole file is never held in
                    // memory.
                    byte[] buffer = new byte[8192];
                    int length;
                    while ((length = input.read(buffer)) != -1) digest.update(buffer, 0, length);
                }
                // The 32-byte digest is written as 64 lowercase hex characters.
                value.addProperty("jarSha256", HexFormat.of().formatHex(digest.digest()));
            } else {
                value.addProperty("jarStatus", "unavailable_development_runtime");
            }
        } catch (Exception error) {
            value.addProperty("jarStatus", "unavailable");
        }
        artifactIdentity = value;
        return value;
    }

    /**
     * Builds the server-side report: metadata, privacy notes, caps, server runtime and metrics,
     * the reporter's state, nearby blocks, nearby projectiles and engine events. The missing and
     * truncated arrays are attached to the root before being filled, so everything added later,
     * including in finish, appears in the written report.
     */
    static JsonObject snapshot(ServerPlayer player, String complaint) {
        ServerLevel level = player.serverLevel();
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", 1);
        root.addProperty("id", ReportFiles.newId());
        root.addProperty("createdAt", Instant.now().toString());
        root.addProperty("complaint", complaint);
        JsonObject privacy = new JsonObject();
        privacy.addProperty("scope", "reporter_only");
        privacy.addProperty("handling", "private_owner_forwarded");
        JsonArray untrusted = new JsonArray();
        // Names the fields that hold player- or client-supplied text, so readers of the report
        // know which parts are claims.
        for (String field : List.of("complaint", "client.data", "item components", "player names")) untrusted.add(field);
        privacy.add("untrustedFields", untrusted);
        // excluded only declares categories that the snapshot does not gather; nothing here
        // filters data.
        JsonArray excluded = new JsonArray();
        for (String field : List.of(
                "account tokens",
                "passwords",
                "SSH credentials",
                "environment",
                "network addresses",
                "full paths",
                "chat history",
                "other player inventories",
                "full logs"
        )) excluded.add(field);
        privacy.add("excluded", excluded);
        root.add("privacy", privacy);
        JsonArray missing = new JsonArray();
        JsonArray truncated = new JsonArray();
        root.add("missing", missing);
        root.add("truncated", truncated);
        JsonObject caps = new JsonObject();
        caps.addProperty("complaintChars", COMPLAINT_CAP);
        caps.addProperty("clientChars", FixItDadNetwork.MAX_CLIENT_CHARS);
        caps.addProperty("clientTimeoutSeconds", 5);
        caps.addProperty("stackSnbtChars", STACK_CAP);
        caps.addProperty("reportBytes", ReportFiles.MAX_REPORT_BYTES);
        caps.addProperty("storedReports", ReportFiles.MAX_FILES);
        caps.addProperty("storageBytes", ReportFiles.MAX_TOTAL_BYTES);
        // 9 by 9 columns over 5 layers, from radius 4 horizontally and 2 vertically around the
        // player, gives 405 cells.
        caps.addProperty("nearbyBlockCells", 81 * 5);
        caps.addProperty("nearbyProjectiles", 32);
        caps.addProperty("recentEngineEvents", 32);
        caps.addProperty("cooldownSeconds", 60);
        root.add("caps", caps);

        JsonObject server = new JsonObject();
        server.add("runtime", runtime());
        JsonObject metrics = new JsonObject();
        Runtime jvm = Runtime.getRuntime();
        // Used heap is the allocated heap minus its free part; the max is the JVM's ceiling.
        metrics.addProperty("heapUsedBytes", jvm.totalMemory() - jvm.freeMemory());
        metrics.addProperty("heapMaxBytes", jvm.maxMemory());
        metrics.addProperty("availableProcessors", jvm.availableProcessors());
        // The average tick time arrives in nanoseconds, and dividing by 1,000,000 gives
        // milliseconds. For example, 50,000,000 ns becomes 50.0.
        metrics.addProperty("averageTickMs", player.server.getAverageTickTimeNanos() / 1_000_000.0);
        metrics.addProperty("gameTime", level.getGameTime());
        metrics.addProperty("playersOnline", player.server.getPlayerCount());
        server.add("metrics", metrics);
        JsonObject bounds = new JsonObject();
        bounds.addProperty("minBuildY", level.getMinBuildHeight());
        bounds.addProperty("maxBuildYExclusive", level.getMaxBuildHeight());
        // The play-area corners are read when the snapshot is taken, so the report shows the
        // values current at that moment.
        bounds.add("playMin", position(new BlockPos(PlayBounds.MIN_X.get(), PlayBounds.MIN_Y.get(), PlayBounds.MIN_Z.get())));
        bounds.add("playMax", position(new BlockPos(PlayBounds.MAX_X.get(), PlayBounds.MAX_Y.get(), PlayBounds.MAX_Z.get())));
        bounds.addProperty("worldBorderMinX", level.getWorldBorder().getMinX());
        bounds.addProperty("worldBorderMaxX", level.getWorldBorder().getMaxX());
        bounds.addProperty("worldBorderMinZ", level.getWorldBorder().getMinZ());
        bounds.addProperty("worldBorderMaxZ", level.getWorldBorder().getMaxZ());
        bounds.addProperty("templateMaxX", 32);
        bounds.addProperty("templateMaxY", Geometry.MAX_TEMPLATE_HEIGHT);
        bounds.addProperty("templateMaxZ", 32);
        bounds.addProperty("templateMaxVolume", 16384);
        bounds.addProperty("templateMaxOccupied", 8192);
        bounds.addProperty("clearanceTimeoutTicks", BuildEngine.CLEARANCE_TIMEOUT);
        server.add("bounds", bounds);
        root.add("server", server);

        JsonObject reporter = new JsonObject();
        reporter.addProperty("uuid", player.getUUID().toString());
        reporter.addProperty("name", player.getGameProfile().getName());
        reporter.addProperty("dimension", level.dimension().location().toString());
        reporter.add("position", vector(player.position()));
        JsonObject rotation = new JsonObject();
        rotation.addProperty("yaw", player.getYRot());
        rotation.addProperty("pitch", player.getXRot());
        reporter.add("rotation", rotation);
        reporter.addProperty("health", player.getHealth());
        reporter.addProperty("food", player.getFoodData().getFoodLevel());
        reporter.addProperty("gameMode", player.gameMode.getGameModeForPlayer().getName());
        reporter.addProperty("selectedSlot", player.getInventory().selected);
        // Each stack call may append a field:reason entry to truncated when the item's SNBT cannot
        // be included.
        reporter.add("mainHand", stack(player.getMainHandItem(), player, truncated, "reporter.mainHand"));
        reporter.add("offHand", stack(player.getOffhandItem(), player, truncated, "reporter.offHand"));
        JsonArray inventory = new JsonArray();
        // Every slot is listed, empty ones included, each tagged with its index.
        for (int slot = 0; slot < player.getInventory().getContainerSize(); slot++) {
            JsonObject entry = stack(player.getInventory().getItem(slot), player, truncated, "reporter.inventory." + slot);
            entry.addProperty("slot", slot);
            inventory.add(entry);
        }
        reporter.add("inventory", inventory);
        JsonArray effects = new JsonArray();
        for (MobEffectInstance effect : player.getActiveEffects()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value()).toString());
            entry.addProperty("amplifier", effect.getAmplifier());
            entry.addProperty("durationTicks", effect.getDuration());
            effects.add(entry);
        }
        reporter.add("effects", effects);
        root.add("reporter", reporter);

        root.add("nearbyBlocks", nearbyBlocks(level, player.blockPosition(), missing));
        JsonArray projectiles = new JsonArray();
        int total = 0;
        // Searches a box inflated by 32 blocks around the player's block. The loop keeps counting
        // past 32 so the true total is known.
        for (BrickProjectile projectile : level.getEntitiesOfClass(
                BrickProjectile.class,
                new AABB(player.blockPosition()).inflate(32)
        )) {
            // Uses continue instead of break. With 40 projectiles in range, 32 entries are written
            // and truncated gets projectiles:40.
            if (total++ >= 32) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("uuid", projectile.getUUID().toString());
            entry.add("position", vector(projectile.position()));
            entry.addProperty("pending", projectile.pending());
            entry.addProperty("refundPending", projectile.refundPending());
            entry.addProperty("refundReason", cut(projectile.refundReason(), 256));
            entry.add("impact", position(projectile.impact()));
            entry.add("launch", position(projectile.launch()));
            entry.addProperty("impactTick", projectile.impactTick());
            entry.addProperty("quarterTurns", projectile.quarterTurns());
            entry.addProperty("clearanceTicks", projectile.clearanceTicks());
            entry.addProperty("pushed", projectile.pushed());
            entry.addProperty("itemId", BuiltInRegistries.ITEM.getKey(projectile.getItem().getItem()).toString());
            // Full stack data is included only for projectiles the reporter owns, so other
            // players' item data stays out.
            if (projectile.getOwner() == player) {
                entry.add("reporterOriginalStack", stack(projectile.getItem(), player, truncated, "projectiles." + projectile.getUUID()));
            }
            projectiles.add(entry);
        }
        if (total > 32) truncated.add("projectiles:" + total);
        root.add("projectiles", projectiles);
        root.add("recentEngineEvents", EngineReportEvents.nearby(level, player.blockPosition(), player.getUUID()));
        // If the serialized report exceeds 494288 UTF-8 bytes, every complete stack SNBT is
        // removed in one pass and the cut is recorded. The size is not measured again, and the
        // client data added in finish is not part of this check.
        if (root.toString().getBytes(StandardCharsets.UTF_8).length > 494288) {
            omitStackComponents(root);
            truncated.add("stackComponents:package_cap");
        }
        return root;
    }

    /**
     * Reads block states in a 9 by 9 by 5 box around center without loading any chunk. Cells
     * outside the build height or in unloaded chunks are counted instead of listed, and nonzero
     * counts are also appended to missing.
     */
    static JsonObject nearbyBlocks(ServerLevel level, BlockPos center, JsonArray missing) {
        JsonObject nearby = new JsonObject();
        nearby.addProperty("radiusXZ", 4);
        nearby.addProperty("radiusY", 2);
        nearby.addProperty("forceLoaded", false);
        nearby.add("center", position(center));
        JsonArray cells = new JsonArray();
        int unloaded = 0;
        int outsideHeight = 0;
        for (int y = -2; y <= 2; y++) {
            for (int x = -4; x <= 4; x++) {
                for (int z = -4; z <= 4; z++) {
                    // The offset cell can lie in a neighbouring chunk. Its chunk coordinates come
                    // from floorDiv, so block x = -1 maps to chunk -1, where integer division
                    // would give 0.
                    BlockPos at = center.offset(x, y, z);
                    // The maximum build height is exclusive, so a cell at exactly that Y counts as
                    // outside.
                    if (at.getY() < level.getMinBuildHeight() || at.getY() >= level.getMaxBuildHeight()) {
                        outsideHeight++;
                        continue;
                    }
                    // Only already-loaded chunks are read; nothing is loaded for the report.
                    LevelChunk chunk = level.getChunkSource().getChunkNow(
                            Math.floorDiv(at.getX(), 16),
                            Math.floorDiv(at.getZ(), 16)
                    );
                    // A null chunk means it is not loaded right now, so the cell is counted as
                    // unloaded and skipped.
                    if (chunk == null) {
                        unloaded++;
                        continue;
                    }
                    JsonObject cell = new JsonObject();
                    cell.add("position", position(at));
                    cell.addProperty("state", chunk.getBlockState(at).toString());
                    cells.add(cell);
                }
            }
        }
        nearby.add("cells", cells);
        nearby.addProperty("unloadedCells", unloaded);
        nearby.addProperty("outsideHeightCells", outsideHeight);
        if (unloaded > 0) missing.add("nearbyBlocks:unloaded:" + unloaded);
        if (outsideHeight > 0) missing.add("nearbyBlocks:outside_height:" + outsideHeight);
        return nearby;
    }

    /**
     * Walks the whole JSON tree and swaps each completeStackSnbt for a componentsOmitted flag.
     * Objects and arrays are descended recursively, and primitives end the walk.
     */
    private static void omitStackComponents(JsonElement node) {
        if (node.isJsonObject()) {
            JsonObject value = node.getAsJsonObject();
            if (value.has("completeStackSnbt")) {
                value.remove("completeStackSnbt");
                value.addProperty("componentsOmitted", true);
            }
            for (JsonElement child : value.asMap().values()) omitStackComponents(child);
        } else if (node.isJsonArray()) {
            for (JsonElement child : node.getAsJsonArray()) omitStackComponents(child);
        }
    }

    /**
     * Always records the item id and count, and an empty stack gets nothing more. Otherwise the
     * stack is saved with the player's registry access and kept only if its SNBT fits STACK_CAP
     * characters. An oversized or failing encoding sets componentsOmitted and adds field:stack_cap
     * or field:encoding_failed to truncated.
     */
    static JsonObject stack(ItemStack item, ServerPlayer player, JsonArray truncated, String field) {
        JsonObject result = new JsonObject();
        result.addProperty("itemId", BuiltInRegistries.ITEM.getKey(item.getItem()).toString());
        result.addProperty("count", item.getCount());
        if (!item.isEmpty()) {
            try {
                String snbt = item.save(player.registryAccess()).toString();
                if (snbt.length() <= STACK_CAP) {
                    result.addProperty("completeStackSnbt", snbt);
                } else {
                    result.addProperty("componentsOmitted", true);
                    result.addProperty("snbtChars", snbt.length());
                    truncated.add(field + ":stack_cap");
                }
            } catch (RuntimeException error) {
                result.addProperty("componentsOmitted", true);
                truncated.add(field + ":encoding_failed");
            }
        }
        return result;
    }

    /**
     * Block coordinates as a three-element integer array in x, y, z order.
     */
    static JsonArray position(BlockPos pos) {
        JsonArray array = new JsonArray();
        array.add(pos.getX());
        array.add(pos.getY());
        array.add(pos.getZ());
        return array;
    }

    /**
     * Exact double coordinates in x, y, z order.
     */
    static JsonArray vector(Vec3 vec) {
        JsonArray array = new JsonArray();
        array.add(vec.x);
        array.add(vec.y);
        array.add(vec.z);
        return array;
    }

    /**
     * Keeps at most cap UTF-16 characters and returns a shorter string unchanged.
     */
    static String cut(String text, int cap) {
        return text.length() <= cap ? text : text.substring(0, cap);
    }

    /**
     * Rebuilds the client's reply from an allowlist. The raw text must fit the channel cap, parse
     * to an object, carry four primitive version fields, and contain options and crosshair
     * objects. Only named keys within their length caps are copied into a new object. Any
     * rejection returns null, which receive records as invalid_response.
     */
    static JsonObject sanitizeClient(String text) {
        // The length is checked before parsing, so oversized input is never parsed.
        if (text.length() > FixItDadNetwork.MAX_CLIENT_CHARS) return null;
        try {
            JsonElement parsed = JsonParser.parseString(text);
            if (!parsed.isJsonObject()) return null;
            JsonObject input = parsed.getAsJsonObject();
            JsonObject output = new JsonObject();
            // A required field that is present but longer than 128 characters passes this check
            // yet is left out by copyPrimitive below.
            for (String required : List.of("minecraft", "schemaBuilder", "neoforge", "javaVersion")) {
                if (!input.has(required) || !input.get(required).isJsonPrimitive()) return null;
            }
            if (!input.has("options") || !input.get("options").isJsonObject()
                    || !input.has("crosshair") || !input.get("crosshair").isJsonObject()) return null;
            for (String key : List.of("minecraft", "javaVersion", "javaVendor", "osName", "osArch", "schemaBuilder", "neoforge")) {
                copyPrimitive(input, output, key, 128);
            }
            // These two get a cap of 12 characters, enough for a count or a boolean.
            for (String key : List.of("modsTotal", "modsTruncated")) copyPrimitive(input, output, key, 12);
            JsonObject artifact = new JsonObject();
            if (input.has("artifact") && input.get("artifact").isJsonObject()) {
                for (String key : List.of("sourceSha256", "jarSha256", "sourceStatus", "jarStatus")) {
                    copyPrimitive(input.getAsJsonObject("artifact"), artifact, key, 128);
                }
            }
            output.add("artifact", artifact);
            JsonArray mods = new JsonArray();
            if (input.has("mods") && input.get("mods").isJsonArray()) {
                int count = 0;
                for (JsonElement value : input.getAsJsonArray("mods")) {
                    // The cap counts every array element, so entries that are not objects still
                    // use up one of the 128 slots even though they are skipped.
                    if (count++ >= 128) break;
                    if (!value.isJsonObject()) continue;
                    JsonObject entry = new JsonObject();
                    copyPrimitive(value.getAsJsonObject(), entry, "id", 128);
                    copyPrimitive(value.getAsJsonObject(), entry, "version", 128);
                    mods.add(entry);
                }
            }
            output.add("mods", mods);
            JsonObject options = new JsonObject();
            if (input.has("options") && input.get("options").isJsonObject()) {
                for (String key : List.of(
                        "renderDistance",
                        "simulationDistance",
                        "graphics",
                        "particles",
                        "fov",
                        "sensitivity",
                        "rawMouseInput",
                        "invertY",
                        "autoJump",
                        "camera",
                        "useKey",
                        "attackKey",
                        "sneakKey",
                        "jumpKey"
                )) copyPrimitive(input.getAsJsonObject("options"), options, key, 128);
            }
            output.add("options", options);
            JsonObject crosshair = new JsonObject();
            if (input.has("crosshair") && input.get("crosshair").isJsonObject()) {
                JsonObject hit = input.getAsJsonObject("crosshair");
                for (String key : List.of("type", "face", "entityType")) copyPrimitive(hit, crosshair, key, 128);
                for (String key : List.of("location", "block")) {
                    // Coordinate arrays are kept only with exactly three elements, and an array of
                    // another length is just dropped. Any element that is not a finite number
                    // rejects the whole reply.
                    if (hit.has(key) && hit.get(key).isJsonArray() && hit.getAsJsonArray(key).size() == 3) {
                        JsonArray coords = new JsonArray();
                        for (JsonElement n : hit.getAsJsonArray(key)) {
                            if (!n.isJsonPrimitive() || !n.getAsJsonPrimitive().isNumber() || !Double.isFinite(n.getAsDouble())) return null;
                            coords.add(n);
                        }
                        crosshair.add(key, coords);
                    }
                }
            }
            output.add("crosshair", crosshair);
            return output;
        } catch (RuntimeException | StackOverflowError error) {
            return null;
        }
    }

    /**
     * Copies the original element only when it is a primitive whose string form has at most cap
     * characters. Longer values are dropped, not shortened. A number is measured by its string
     * form, so 12345 counts as 5 characters.
     */
    private static void copyPrimitive(JsonObject input, JsonObject output, String key, int cap) {
        if (input.has(key) && input.get(key).isJsonPrimitive() && input.get(key).getAsString().length() <= cap) {
            output.add(key, input.get(key));
        }
    }

}
