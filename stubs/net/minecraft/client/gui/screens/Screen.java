// Stand-in: a screen with its widgets.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height;
        children.clear(); renderables.clear(); init();
    }
    protected void init() {}
    protected <T extends GuiEventListener & Renderable> T addRenderableWidget(T widget) { children.add(widget); renderables.add(widget); return widget; }
    public List<? extends GuiEventListener> children() { return children; }
    @Override public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { for (Renderable r : renderables) r.render(g, mouseX, mouseY, partialTick); }
    public void onClose() { minecraft.setScreen(null); }
}
