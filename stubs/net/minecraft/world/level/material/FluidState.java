// Stand-in: the fluid in a block (water or none).
package net.minecraft.world.level.material;
public record FluidState(boolean isEmpty) {}
