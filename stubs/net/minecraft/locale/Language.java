// Stand-in: English text of every assets/*/lang/en_us.json in the classpath folders.
package net.minecraft.locale;
import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
public class Language {
    private static Language instance;
    private final Map<String, String> storage = new HashMap<>();
    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    // Only assets folders reached through file URLs are read, so language files
                    // inside jars are skipped; the game reads its language files from its jars and
                    // resource packs.
                    if (!url.getProtocol().equals("file")) continue;
                    List<Path> ns;
                    try (var l = Files.list(Path.of(url.toURI()))) { ns = l.toList(); }
                    for (Path n : ns) {
                        Path f = n.resolve("lang/en_us.json");
                        if (Files.isRegularFile(f)) try (Reader r = Files.newBufferedReader(f)) {
                            JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(e -> instance.storage.put(e.getKey(), e.getValue().getAsString()));
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not load the language files", e);
            }
        }
        return instance;
    }
    public String getOrDefault(String k) { return storage.getOrDefault(k, k); }
}
