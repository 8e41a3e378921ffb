// Stand-in: the running game version.
package net.minecraft;
import net.minecraft.world.level.storage.*;
public interface WorldVersion {
    DataVersion getDataVersion();
    String getName();
}
