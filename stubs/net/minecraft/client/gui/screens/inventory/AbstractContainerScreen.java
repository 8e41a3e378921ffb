// Stand-in: a menu screen drawing background, labels and slot items.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int imageWidth = 176, imageHeight = 166, inventoryLabelY = imageHeight - 94, leftPos, topPos;
    protected final T menu;
    public AbstractContainerScreen(T m, Inventory inv, Component title) { super(title); menu = m; }
    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    public void render(GuiGraphics g, int mx, int my, float pt) {
        renderBg(g, pt, mx, my);
        super.render(g, mx, my, pt);
        g.drawString(font, title, leftPos + 8, topPos + 6, 0x404040);
        // The text is fixed here; the game shows the display name of the player's inventory.
        g.drawString(font, "Inventory", leftPos + 8, topPos + inventoryLabelY, 0x404040);
        for (Slot s : menu.slots) if (s.hasItem()) g.renderItem(s.getItem(), leftPos + s.x, topPos + s.y);
    }
    protected void renderTooltip(GuiGraphics g, int x, int y) {
        // Only the item's name is drawn; the game draws its full tooltip.
        for (Slot s : menu.slots) if (s.hasItem() && x >= leftPos + s.x && x < leftPos + s.x + 16 && y >= topPos + s.y && y < topPos + s.y + 16) g.drawString(font, s.getItem().getHoverName(), x, y, -1);
    }
    protected abstract void renderBg(GuiGraphics g, float pt, int mx, int my);
    public T getMenu() { return menu; }
}
