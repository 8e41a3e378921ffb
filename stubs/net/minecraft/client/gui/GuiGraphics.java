// Stand-in: 2D drawing, kept as readable text lines in `lines`.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    public final List<String> lines = new ArrayList<>();

    public void blit(ResourceLocation tex, int x, int y, float u, float v, int w, int h, int texW, int texH) { lines.add("blit " + tex + " " + x + "," + y + " " + w + "x" + h); }
    public void fill(int x1, int y1, int x2, int y2, int color) { lines.add("fill " + x1 + "," + y1 + " " + (x2 - x1) + "x" + (y2 - y1) + " #" + String.format("%08X", color)); }
    public int drawString(Font font, String text, int x, int y, int color) { lines.add(text); return x + font.width(text); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
    public void renderItem(ItemStack stack, int x, int y) { lines.add("item " + stack.getCount() + "x " + stack.getHoverName().getString()); }
}
