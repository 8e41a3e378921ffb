// Stand-in: the kinds of mod config file.
package net.neoforged.fml.config;
import java.util.*;
public final class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER, STARTUP;
        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
