/*
 * Defines a config spec of six inclusive integer limits under the "playBounds" section and tests
 * whether a Geometry.Box lies entirely within them. Each default equals the edge of its allowed
 * range, so an unchanged config adds no restriction beyond those ranges.
 */
package family.schemabuilder;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class PlayBounds {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.IntValue MIN_X;
    public static final ModConfigSpec.IntValue MAX_X;
    public static final ModConfigSpec.IntValue MIN_Y;
    public static final ModConfigSpec.IntValue MAX_Y;
    public static final ModConfigSpec.IntValue MIN_Z;
    public static final ModConfigSpec.IntValue MAX_Z;

    static {
        ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        builder.comment("Hard inclusive build limits, checked before any terrain changes."
                + " Provisional template caps remain 32x16x32.").push("playBounds");
        MIN_X = builder.defineInRange("minX", -29_999_984, -29_999_984, 29_999_984);
        MAX_X = builder.defineInRange("maxX", 29_999_984, -29_999_984, 29_999_984);
        MIN_Y = builder.defineInRange("minY", -2_048, -2_048, 2_047);
        MAX_Y = builder.defineInRange("maxY", 2_047, -2_048, 2_047);
        MIN_Z = builder.defineInRange("minZ", -29_999_984, -29_999_984, 29_999_984);
        MAX_Z = builder.defineInRange("maxZ", 29_999_984, -29_999_984, 29_999_984);
        builder.pop();
        SPEC = builder.build();
    }

    private PlayBounds() {
    }

    public static boolean contains(Geometry.Box box) {
        // Both corners of the box must fall inside, so a box whose maxX equals MAX_X passes, but
        // one cell further fails. Limits are read from the config on every call.
        return box.minX() >= MIN_X.get() && box.maxX() <= MAX_X.get()
                && box.minY() >= MIN_Y.get() && box.maxY() <= MAX_Y.get()
                && box.minZ() >= MIN_Z.get() && box.maxZ() <= MAX_Z.get();
    }
}
