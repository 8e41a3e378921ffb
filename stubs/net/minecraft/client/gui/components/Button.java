// Stand-in: a button; onPress() is what a click does.
package net.minecraft.client.gui.components;
import net.minecraft.network.chat.*;
public class Button extends AbstractWidget {
    protected final OnPress onPress;
    /**
     * Unlike the game's constructor, this one takes no narration argument.
     */
    protected Button(int x, int y, int w, int h, Component m, OnPress p) { super(x, y, w, h, m); onPress = p; }
    public static Builder builder(Component m, OnPress p) { return new Builder(m, p); }
    public void onPress() { onPress.onPress(this); }
    public interface OnPress { void onPress(Button b); }
    public static class Builder {
        private final Component m;
        private final OnPress p;
        private int x, y, w = 150, h = 20;
        public Builder(Component m, OnPress p) { this.m = m; this.p = p; }
        public Builder bounds(int x, int y, int w, int h) { this.x = x; this.y = y; this.w = w; this.h = h; return this; }
        public Button build() { return new Button(x, y, w, h, m, p); }
    }
}
