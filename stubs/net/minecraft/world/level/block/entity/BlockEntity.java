// Stand-in for Minecraft 1.21.1: block entity type (none exist in the stand-in world).
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {}
