// Stand-in: a player's hunger (kept full).
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public int getFoodLevel() { return foodLevel; }
}
