// Stand-in: the iron golem's village defence goal (plain type).
package net.minecraft.world.entity.ai.goal.target;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.entity.animal.*;
public class DefendVillageTargetGoal extends Goal { public DefendVillageTargetGoal(IronGolem g) {} }
