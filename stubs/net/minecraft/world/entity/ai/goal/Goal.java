// Stand-in for Minecraft 1.21.1: a mob AI goal (plain type; no AI runs).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {}
