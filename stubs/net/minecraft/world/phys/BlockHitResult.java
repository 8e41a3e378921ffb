// Stand-in: a hit on a block face.
package net.minecraft.world.phys;
import net.minecraft.core.*;
public class BlockHitResult extends HitResult {
    private final Direction dir;
    private final BlockPos pos;
    /**
     * The inside flag is dropped; the game keeps it for isInside.
     */
    public BlockHitResult(Vec3 at, Direction d, BlockPos p, boolean inside) { super(at); dir = d; pos = p; }
    public BlockPos getBlockPos() { return pos; }
    public Direction getDirection() { return dir; }
    public Type getType() { return Type.BLOCK; }
}
