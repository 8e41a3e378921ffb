// Stand-in: something whose content can be cleared.
package net.minecraft.world;
public interface Clearable {
    void clearContent();
    static void tryClear(Object o) { if (o instanceof Clearable c) c.clearContent(); }
}
