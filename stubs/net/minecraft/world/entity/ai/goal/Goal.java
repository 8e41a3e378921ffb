// Stand-in: a mob AI goal (plain type; no AI runs).
package net.minecraft.world.entity.ai.goal;
public abstract class Goal {}
