// Stand-in: the set of a mob's goals.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();
    public void addGoal(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); }
    public void removeGoal(Goal goal) { goals.removeIf(w -> w.getGoal() == goal); }
    public Set<WrappedGoal> getAvailableGoals() { return goals; }
}
