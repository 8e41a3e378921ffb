// Stand-in: game constants (version 1.21.1, data version 3955).
package net.minecraft;
import net.minecraft.world.level.storage.*;
public class SharedConstants {
    private static final WorldVersion V = new WorldVersion() {
        public DataVersion getDataVersion() { return new DataVersion(3955); }
        public String getName() { return "1.21.1"; }
    };
    public static WorldVersion getCurrentVersion() { return V; }
}
