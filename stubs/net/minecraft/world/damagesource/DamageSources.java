// Stand-in: makers of the damage sources the game uses.
package net.minecraft.world.damagesource;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
public class DamageSources {
    /**
     * The registry is ignored here; the real class reads damage types from it.
     */
    public DamageSources(RegistryAccess r) {}
    public DamageSource mobAttack(LivingEntity m) { return new DamageSource("mob", m, m); }
    public DamageSource playerAttack(Player p) { return new DamageSource("player", p, p); }
    public DamageSource explosion(Entity s, Entity a) { return new DamageSource("explosion", s, a); }
}
