// Stand-in for Minecraft 1.21.1: what caused an entity's move.
package net.minecraft.world.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
