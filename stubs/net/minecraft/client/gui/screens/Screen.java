// Stand-in: a screen with its widgets.
package net.minecraft.client.gui.screens;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;
public abstract class Screen implements Renderable {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();
    protected Screen(Component t) { title = t; }
    public final void init(Minecraft mc, int w, int h) { minecraft = mc; font = mc.font; width = w; height = h; children.clear(); renderables.clear(); init(); }
    protected void init() {}
    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T w) { children.add(w); renderables.add(w); return w; }
    public List<? extends GuiEventListener> children() { return children; }
    /**
     * Only the widgets are drawn; the game draws the screen background first.
     */
    public void render(GuiGraphics g, int mx, int my, float pt) { for (Renderable r : renderables) r.render(g, mx, my, pt); }
}
