// Stand-in: math helpers.
package net.minecraft.util;

public class Mth {
    public static int clamp(int value, int min, int max) { return Math.min(Math.max(value, min), max); }
    public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
    public static double clamp(double value, double min, double max) { return Math.min(Math.max(value, min), max); }
    public static int floor(double value) { return (int) Math.floor(value); }
}
