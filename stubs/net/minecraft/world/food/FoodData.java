// Stand-in: a player's hunger (kept full).
package net.minecraft.world.food;
public class FoodData { public int getFoodLevel() { return 20; } }
