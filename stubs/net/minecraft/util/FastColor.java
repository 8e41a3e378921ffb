// Stand-in: packed ARGB colours.
package net.minecraft.util;

public class FastColor {
    public static class ARGB32 {
        public static int multiply(int a, int b) {
            int out = 0;
            for (int shift = 0; shift < 32; shift += 8) out |= (a >>> shift & 0xFF) * (b >>> shift & 0xFF) / 255 << shift;
            return out;
        }
    }
}
