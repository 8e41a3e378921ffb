// Stand-in: input key names.
package com.mojang.blaze3d.platform;
public class InputConstants {
    public enum Type {
        KEYSYM, MOUSE;
        /**
         * Unlike Minecraft, which caches one Key per code and names every keyboard key, this stub
         * returns a new Key on each call and names other codes by their lowercased character.
         */
        public Key getOrCreate(int c) {
            return new Key("key." + (this == MOUSE ? "mouse." + (c < 3 ? "left right middle".split(" ")[c] : c + 1)
                    : "keyboard." + (c == 32 ? "space" : c == 340 ? "left.shift" : ("" + (char) c).toLowerCase())));
        }
    }
    public static final class Key {
        private final String name;
        private Key(String n) { name = n; }
        public String getName() { return name; }
    }
}
