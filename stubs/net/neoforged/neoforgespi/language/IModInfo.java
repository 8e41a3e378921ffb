// Stand-in: a loaded mod's metadata (the version is printed through toString).
package net.neoforged.neoforgespi.language;
public interface IModInfo {
    String getModId();
    Object getVersion();
    IModFileInfo getOwningFile();
}
