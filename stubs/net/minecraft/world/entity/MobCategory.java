// Stand-in: spawn categories of entity types.
package net.minecraft.world.entity;
public enum MobCategory { MONSTER, CREATURE, MISC }
