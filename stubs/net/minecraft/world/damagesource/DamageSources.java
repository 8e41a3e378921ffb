// Stand-in: makers of the damage sources the game uses.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource generic() { return new DamageSource("generic", null, null); }
    public DamageSource mobAttack(LivingEntity mob) { return new DamageSource("mob", mob, mob); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
    public DamageSource explosion(Entity source, Entity attacker) { return new DamageSource("explosion", source, attacker); }
}
