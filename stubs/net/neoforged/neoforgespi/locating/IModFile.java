// Stand-in: a located mod file.
package net.neoforged.neoforgespi.locating;
import java.nio.file.*;
public interface IModFile { Path getFilePath(); }
