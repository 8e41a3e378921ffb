/*
 * Defines the train mod's NeoForge config spec, grouping its values into speed, fuel and
 * derailment sections. Everything is built once in the static initializer into SPEC, and speedCap
 * combines two of the speed values into the single limit used elsewhere.
 */
package family.schemabuilder.trains;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class TRConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue MAX_SPEED;
    public static final ModConfigSpec.DoubleValue CURVE_LIMIT;
    public static final ModConfigSpec.DoubleValue SLOPE_LIMIT;
    public static final ModConfigSpec.DoubleValue ACCELERATION;
    public static final ModConfigSpec.DoubleValue BRAKE_FORCE;
    public static final ModConfigSpec.DoubleValue EMERGENCY_BRAKE;
    public static final ModConfigSpec.DoubleValue ABSOLUTE_CAP;
    public static final ModConfigSpec.DoubleValue BRAKE_SAFETY_MARGIN;
    public static final ModConfigSpec.DoubleValue FUEL_CAPACITY;
    public static final ModConfigSpec.DoubleValue EXPLOSION_POWER;
    static {
        // Each value defined between push and pop gets its key inside that section, and SPEC is
        // built only after every value has been defined.
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        b.push("speed");
        MAX_SPEED = b.comment("Maximum fueled cruise speed in blocks/second; beta default 8.").defineInRange("maxSpeed", 8.0, 1.0, 16.0);
        ABSOLUTE_CAP = b.comment("Hard maximum; never exceeds 16 blocks/second.").defineInRange("absoluteSpeedCap", 16.0, 1.0, 16.0);
        CURVE_LIMIT = b.comment("Curve speed; never exceeds cruise cap.").defineInRange("curveLimit", 4.0, 1.0, 8.0);
        SLOPE_LIMIT = b.comment("Slope speed; never exceeds cruise cap.").defineInRange("slopeLimit", 6.0, 1.0, 8.0);
        ACCELERATION = b.defineInRange("acceleration", 3.0, 0.5, 8.0);
        BRAKE_FORCE = b.defineInRange("brakeForce", 6.0, 1.0, 16.0);
        EMERGENCY_BRAKE = b.defineInRange("emergencyBrake", 16.0, 4.0, 32.0);
        BRAKE_SAFETY_MARGIN = b.defineInRange("brakeSafetyMargin", 3.0, 1.0, 8.0); b.pop();
        b.push("fuel");
        // Minimum, maximum and default are all 1600, so this value cannot be configured to
        // anything else.
        FUEL_CAPACITY = b.comment("Maximum burn reserve in moving ticks; one coal/charcoal lasts 1600 moving ticks (80 seconds). Inventory keeps unburnt fuel.").defineInRange("fuelCapacity", 1600.0, 1600.0, 1600.0);
        b.pop();
        b.push("derailment");
        EXPLOSION_POWER = b.comment("Ordinary terrain-damaging explosion on moving train leaving any rail.").defineInRange("explosionPower", 2.0, 1.0, 4.0);
        b.pop();
        SPEC = b.build();
    }

    /**
     * Takes the smaller of maxSpeed and absoluteSpeedCap, then clamps it to 16 blocks per second.
     * For example, maxSpeed 12 and absoluteSpeedCap 10 give 10.
     */
    public static double speedCap() {
        return Math.min(16.0, Math.min(MAX_SPEED.get(), ABSOLUTE_CAP.get()));
    }
    private TRConfig() {}
}
