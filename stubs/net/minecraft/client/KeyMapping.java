// Stand-in: a key binding and whether it is held.
package net.minecraft.client;
import com.mojang.blaze3d.platform.*;
public class KeyMapping {
    private final InputConstants.Key key;
    private boolean down;
    /**
     * The name and category are ignored here; the game keeps both.
     */
    public KeyMapping(String name, InputConstants.Type t, int code, String cat) { key = t.getOrCreate(code); }
    public KeyMapping(String name, int code, String cat) { this(name, InputConstants.Type.KEYSYM, code, cat); }
    public InputConstants.Key getKey() { return key; }
    public boolean isDown() { return down; }
    public void setDown(boolean d) { down = d; }
}
