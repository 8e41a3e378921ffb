// Stand-in: input key names.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type {
        KEYSYM, MOUSE;

        public Key getOrCreate(int code) {
            String n = this == MOUSE ? "mouse." + (code < 3 ? new String[] {"left", "right", "middle"}[code] : String.valueOf(code + 1))
                    : "keyboard." + (code == 32 ? "space" : code == 340 ? "left.shift" : String.valueOf((char) code).toLowerCase());
            return new Key("key." + n);
        }
    }

    public static final class Key {
        private final String name;
        private Key(String name) { this.name = name; }
        public String getName() { return name; }
    }
}
