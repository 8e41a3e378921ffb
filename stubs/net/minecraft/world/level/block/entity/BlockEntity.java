// Stand-in: block entity type (none exist in the stand-in world).
package net.minecraft.world.level.block.entity;
public abstract class BlockEntity {}
