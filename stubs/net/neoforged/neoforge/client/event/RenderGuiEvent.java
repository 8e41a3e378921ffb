// Stand-in: HUD render events.
package net.neoforged.neoforge.client.event;
import net.minecraft.client.gui.*;
import net.neoforged.bus.api.*;
public abstract class RenderGuiEvent extends Event {
    private final GuiGraphics g;
    protected RenderGuiEvent(GuiGraphics g) { this.g = g; }
    public GuiGraphics getGuiGraphics() { return g; }
    public static class Post extends RenderGuiEvent { public Post(GuiGraphics g) { super(g); } }
}
