// Stand-in: the loaded mods.
package net.neoforged.fml;
import java.nio.file.*;
import java.util.*;
import net.neoforged.neoforgespi.language.*;
public class ModList {
    private static final ModList INSTANCE = new ModList();
    final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public static ModList get() { return INSTANCE; }
    public List<IModInfo> getMods() { return mods.values().stream().map(ModContainer::getModInfo).toList(); }
    public Optional<? extends ModContainer> getModContainerById(String id) { return Optional.ofNullable(mods.get(id)); }
    /**
     * This method is not in the game's ModList; a repeated id keeps the first container and its
     * version.
     */
    public ModContainer add(String modId, String version, Path file) {
        IModFileInfo owner = () -> () -> file;
        return mods.computeIfAbsent(modId, id -> new ModContainer(new IModInfo() {
            public String getModId() { return id; }
            public Object getVersion() { return version; }
            public IModFileInfo getOwningFile() { return owner; }
        }));
    }
}
