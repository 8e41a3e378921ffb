// Stand-in: the file a mod came from.
package net.neoforged.neoforgespi.language;
import net.neoforged.neoforgespi.locating.*;
public interface IModFileInfo { IModFile getFile(); }
