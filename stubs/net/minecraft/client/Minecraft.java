// Stand-in: the client singleton.
package net.minecraft.client;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.phys.*;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options options = new Options();
    public final Font font = new Font();
    public Player player;
    public HitResult hitResult;
    public Screen screen;
    public static Minecraft getInstance() { return INSTANCE; }
    /**
     * The size is fixed at 427 by 240 here, not taken from the scaled window.
     */
    public void setScreen(Screen s) { screen = s; if (s != null) s.init(this, 427, 240); }
}
