// Stand-in: the client singleton.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public Player player;
    public HitResult hitResult;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public void setScreen(Screen screen) { this.screen = screen; if (screen != null) screen.init(this, 427, 240); }
}
