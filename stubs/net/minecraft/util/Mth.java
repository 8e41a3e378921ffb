// Stand-in: math helpers.
package net.minecraft.util;
public class Mth {
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static int floor(double v) { return (int) Math.floor(v); }
}
