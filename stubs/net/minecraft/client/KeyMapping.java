// Stand-in: a key binding and whether it is held.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { key = type.getOrCreate(keyCode); }
    public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }
    public InputConstants.Key getKey() { return key; }
    public boolean isDown() { return isDown; }
    public void setDown(boolean down) { isDown = down; }
}
