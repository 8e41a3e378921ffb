// Stand-in: a true/false block state property.
package net.minecraft.world.level.block.state.properties;
import java.util.*;
public class BooleanProperty extends Property<Boolean> {
    /**
     * The game orders these true, false.
     */
    protected BooleanProperty(String n) { super(n, List.of(false, true)); }
    public static BooleanProperty create(String n) { return new BooleanProperty(n); }
    public String getName(Boolean v) { return v.toString(); }
}
