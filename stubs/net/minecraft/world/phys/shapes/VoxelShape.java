// Stand-in: a block shape (empty or the full cube).
package net.minecraft.world.phys.shapes;
public final class VoxelShape {
    private final boolean empty;
    VoxelShape(boolean e) { empty = e; }
    public boolean isEmpty() { return empty; }
}
