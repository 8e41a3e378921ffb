// Stand-in: what caused an entity's move.
package net.minecraft.world.entity;
public enum MoverType { SELF, PLAYER }
