// Stand-in: a loaded chunk, reading through to its level.
package net.minecraft.world.level.chunk;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
public class LevelChunk {
    private final Level level;
    public LevelChunk(Level l) { level = l; }
    public BlockState getBlockState(BlockPos p) { return level.getBlockState(p); }
}
