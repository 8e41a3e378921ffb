// Stand-in: a widget drawn as its message.
package net.minecraft.client.gui.components;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.events.*;
import net.minecraft.network.chat.*;
public abstract class AbstractWidget implements Renderable, GuiEventListener {
    private final int x, y;
    protected int width, height;
    private Component message;
    public AbstractWidget(int x, int y, int w, int h, Component m) { this.x = x; this.y = y; width = w; height = h; message = m; }
    public Component getMessage() { return message; }
    public void setMessage(Component m) { message = m; }
    /**
     * Only the centred message is drawn; the game's widgets also draw their own visuals.
     */
    public void render(GuiGraphics g, int mx, int my, float pt) { g.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF); }
}
