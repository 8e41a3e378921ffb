// Stand-in: a world data version.
package net.minecraft.world.level.storage;
public class DataVersion {
    private final int version;
    public DataVersion(int v) { version = v; }
    public int getVersion() { return version; }
}
