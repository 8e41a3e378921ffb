// Stand-in: the universal anger reset goal (plain type).
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal { public ResetUniversalAngerTargetGoal(T m, boolean alert) {} }
