// Stand-in: a level's chunk access (loaded chunks only).
package net.minecraft.world.level.chunk;
import net.minecraft.world.level.*;
public class ChunkSource {
    private final Level level;
    public ChunkSource(Level l) { level = l; }
    public LevelChunk getChunkNow(int x, int z) { return level.hasChunk(x, z) ? new LevelChunk(level) : null; }
}
