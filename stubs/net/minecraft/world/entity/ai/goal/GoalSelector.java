// Stand-in: the set of a mob's goals.
package net.minecraft.world.entity.ai.goal;
import java.util.*;
/**
 * Only stores goals; nothing here runs them.
 */
public class GoalSelector {
    private final Set<WrappedGoal> goals = new LinkedHashSet<>();
    public void addGoal(int p, Goal g) { goals.add(new WrappedGoal(p, g)); }
    public void removeGoal(Goal g) { goals.removeIf(w -> w.getGoal() == g); }
    public Set<WrappedGoal> getAvailableGoals() { return goals; }
}
