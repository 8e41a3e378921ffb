// Stand-in: a widget drawn as its message.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener {
    private int x, y;
    protected int width, height;
    private Component message;
    public boolean active = true, visible = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    @Override public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        if (visible) g.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }
}
