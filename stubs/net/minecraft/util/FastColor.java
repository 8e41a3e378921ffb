// Stand-in: packed ARGB colours.
package net.minecraft.util;
public class FastColor {
    public static class ARGB32 {
        public static int multiply(int a, int b) {
            int r = 0;
            for (int s = 0; s < 32; s += 8) r |= (a >>> s & 0xFF) * (b >>> s & 0xFF) / 255 << s;
            return r;
        }
    }
}
