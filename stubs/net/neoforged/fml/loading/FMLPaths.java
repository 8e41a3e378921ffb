// Stand-in: the game directory, set by the host.
package net.neoforged.fml.loading;
import java.nio.file.*;
public enum FMLPaths {
    GAMEDIR;
    private Path path = Path.of("run").toAbsolutePath();
    public Path get() { return path; }
    public void set(Path p) { path = p.toAbsolutePath(); }
}
