/*
 * Drives the /fixitdad report flow end to end: a command or a direct submit call produces a zip
 * under the game directory. awaitReport ticks the server until the player is told the report id,
 * then opens that zip and parses report.json. The tests cover a report carrying the client's
 * reply, refusals for bad length and for the cooldown, and a player whose client lacks the
 * channel. They also cover the checks sanitizeClient applies to client replies, the /trainhelp
 * text, the chain tooltip and the creative tab contents.
 */
package family.schemabuilder;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.zip.ZipFile;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.resources.ResourceKey;
import net.minecraft.core.registries.Registries;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

class ReportTest {
    /**
     * One temporary directory serves all tests in the class, since start sets it as the game
     * directory only once.
     */
    @TempDir static Path gameDir;

    /**
     * Pointing GAMEDIR at the temporary directory makes reports land where awaitReport looks for
     * them.
     */
    @BeforeAll static void start() { Host.start(); FMLPaths.GAMEDIR.set(gameDir); }

    /** Ticks until the player is told the outcome of the report, then reads the saved report.json. */
    static JsonObject awaitReport(ServerPlayer player) throws Exception {
        // At most 200 rounds of one tick and a 10 ms sleep; after that the failure shows the
        // messages collected so far.
        for (int i = 0; i < 200; i++) {
            Host.tick(1);
            for (String m : Host.messages(player)) if (m.startsWith("Report saved: ")) {
                // The id is the text between the 14-character prefix and the first ". ", so
                // "Report saved: abc. More" gives "abc".
                String id = m.substring(14, m.indexOf(". "));
                try (var zip = new ZipFile(gameDir.resolve("schema-builder-reports/report-" + id + ".zip").toFile())) {
                    // Besides report.json the zip must hold a second fixed entry, or the test
                    // fails here.
                    assertNotNull(zip.getEntry("FORWARD_TO_CODEX.txt"));
                    return JsonParser.parseString(new String(zip.getInputStream(zip.getEntry("report.json")).readAllBytes())).getAsJsonObject();
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no report saved: " + Host.messages(player));
    }

    @Test
    void fixItDadSavesTheReportWithTheClientSetup() throws Exception {
        ServerPlayer player = Host.join("Reporter", true);
        Host.command(player, "/fixitdad the bridge fell down");
        JsonObject report = awaitReport(player);
        assertEquals("the bridge fell down", report.get("complaint").getAsString());
        assertEquals("Reporter", report.getAsJsonObject("reporter").get("name").getAsString());
        JsonObject client = report.getAsJsonObject("client");
        assertEquals("received", client.get("status").getAsString());
        assertEquals("1.0.0", client.getAsJsonObject("data").get("schemaBuilder").getAsString());
        assertEquals("key.keyboard.space", client.getAsJsonObject("data").getAsJsonObject("options").get("jumpKey").getAsString());

        Host.messages(player).clear();
        Host.command(player, "/fixitdad");
        assertTrue(Host.messages(player).getFirst().startsWith("Use /fixitdad <what went wrong>."));
    }

    @Test
    void refusalsAndAClientWithoutTheChannel() throws Exception {
        ServerPlayer player = Host.join("Refused", true);
        // submit returns 0 on refusal and 1 on acceptance; blank text counts as empty, and 501
        // characters is one past the limit.
        assertEquals(0, FixItDadReports.submit(player, "   "));
        assertEquals(0, FixItDadReports.submit(player, "x".repeat(501)));
        assertEquals(List.of("Use a description of 1–500 characters.", "Use a description of 1–500 characters."), Host.messages(player));
        assertEquals(1, FixItDadReports.submit(player, "x".repeat(500)));
        // The accepted 500-character report starts the cooldown, so an immediate second one is
        // refused.
        assertEquals(0, FixItDadReports.submit(player, "again"));
        assertTrue(Host.messages(player).contains("Please wait 60 seconds between reports."));
        awaitReport(player);

        // Joining with false gives a player without the mod's channel, so the report records the
        // client as unavailable and lists it under missing.
        ServerPlayer vanilla = Host.join("Vanilla", false);
        Host.command(vanilla, "/fixitdad no mod here");
        JsonObject report = awaitReport(vanilla);
        assertEquals("unavailable", report.getAsJsonObject("client").get("status").getAsString());
        assertTrue(report.getAsJsonArray("missing").toString().contains("client:unavailable"));
        Host.logout(vanilla);
    }

    @Test
    void sanitizeClientRejectsMalformedReplies() {
        // A valid reply template: the crosshair value is filled in per case, and the unknown extra
        // field must be dropped from the kept object.
        String ok = "{\"minecraft\":\"1.21.1\",\"schemaBuilder\":\"1\",\"neoforge\":\"21\",\"javaVersion\":\"21\",\"options\":{},\"crosshair\":%s,\"extra\":1}";
        JsonObject kept = FixItDadReports.sanitizeClient(ok.formatted("{\"block\":[1,2,3]}"));
        assertEquals("[1,2,3]", kept.getAsJsonObject("crosshair").get("block").toString());
        assertFalse(kept.has("extra"));
        // Each null case breaks one rule: a non-numeric coordinate, a crosshair that is not an
        // object, a top-level array, a non-string version, and input of 6001 characters.
        assertNull(FixItDadReports.sanitizeClient(ok.formatted("{\"location\":[1,\"a\",3]}")));
        assertNull(FixItDadReports.sanitizeClient(ok.formatted("[]")));
        assertNull(FixItDadReports.sanitizeClient("[1]"));
        assertNull(FixItDadReports.sanitizeClient("{\"minecraft\":{}}"));
        assertNull(FixItDadReports.sanitizeClient(" ".repeat(6001)));
    }

    @Test
    void trainHelpTooltipsAndCreativeTabs() {
        ServerPlayer player = Host.join("Helped", true);
        Host.command(player, "/trainhelp");
        assertEquals(8, Host.messages(player).size());
        assertEquals("Trains: a furnace minecart pulls the carts coupled behind it.", Host.messages(player).getFirst());
        assertTrue(Host.messages(player).stream().noneMatch(m -> m.startsWith("schema_builder.")));
        List<String> tooltip = Host.tooltip(new ItemStack(Items.CHAIN));
        assertEquals(List.of("Couples two minecarts.", "Couple carts: hold a chain and right-click one cart, then the next.",
                "Sneak and right-click with an empty hand to uncouple.", "Type /trainhelp for more."), tooltip.subList(1, 5));

        List<ItemStack> own = Host.creativeTab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ModLoadingTest.id(SchemaBuilder.ID)));
        assertEquals(27, own.size());
        assertTrue(own.getFirst().is(Items.FURNACE_MINECART));
        assertTrue(own.get(8).is(SchemaBuilder.HUT.get()));
        assertTrue(own.getLast().is(SchemaBuilder.NETHERITE_GOLEM_SPAWN_EGG.get()));
        assertEquals(18, Host.creativeTab(CreativeModeTabs.TOOLS_AND_UTILITIES).size());
        assertEquals(List.of(BuiltInRegistries.ITEM.getKey(SchemaBuilder.NETHERITE_GOLEM_SPAWN_EGG.get())),
                Host.creativeTab(CreativeModeTabs.SPAWN_EGGS).stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem())).toList());
    }
}
