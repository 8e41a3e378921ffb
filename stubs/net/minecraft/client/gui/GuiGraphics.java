// Stand-in: 2D drawing, kept as readable text lines in `lines`.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();
    /**
     * Only the position and size are recorded; u, v and the texture size are dropped.
     */
    public void blit(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) { lines.add("blit " + t + " " + x + "," + y + " " + w + "x" + h); }
    public void fill(int x1, int y1, int x2, int y2, int c) { lines.add("fill " + x1 + "," + y1 + " " + (x2 - x1) + "x" + (y2 - y1) + " #" + String.format("%08X", c)); }
    public int drawString(Font f, String s, int x, int y, int c) { lines.add(s); return x + f.width(s); }
    public int drawString(Font f, Component s, int x, int y, int c) { return drawString(f, s.getString(), x, y, c); }
    public void drawCenteredString(Font f, String s, int x, int y, int c) { drawString(f, s, x - f.width(s) / 2, y, c); }
    public void drawCenteredString(Font f, Component s, int x, int y, int c) { drawCenteredString(f, s.getString(), x, y, c); }
    public void renderItem(ItemStack s, int x, int y) { lines.add("item " + s.getCount() + "x " + s.getHoverName().getString()); }
}
