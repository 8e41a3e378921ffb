// Stand-in: a goal with its priority in a selector.
package net.minecraft.world.entity.ai.goal;
public class WrappedGoal {
    private final Goal goal;
    public WrappedGoal(int p, Goal g) { goal = g; }
    public Goal getGoal() { return goal; }
}
