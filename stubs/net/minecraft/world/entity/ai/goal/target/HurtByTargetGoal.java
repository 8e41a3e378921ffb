// Stand-in: the target-whoever-hurt-me goal (plain type).
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.goal.*;
public class HurtByTargetGoal extends Goal { public HurtByTargetGoal(Mob m, Class<?>... ignore) {} }
