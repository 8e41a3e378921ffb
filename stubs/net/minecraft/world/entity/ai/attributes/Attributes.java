// Stand-in: the attributes the mod's entities use.
package net.minecraft.world.entity.ai.attributes;
import net.minecraft.core.*;
public class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = of("max_health", 20), ATTACK_DAMAGE = of("attack_damage", 2),
            KNOCKBACK_RESISTANCE = of("knockback_resistance", 0), MOVEMENT_SPEED = of("movement_speed", .7);
    private static Holder<Attribute> of(String n, double v) { return Holder.direct(new Attribute(n, v)); }
}
