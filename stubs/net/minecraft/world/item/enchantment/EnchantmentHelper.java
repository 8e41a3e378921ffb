// Stand-in: enchantment effects (none exist in the stand-in).
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class EnchantmentHelper {
    public static void doPostAttackEffects(ServerLevel level, Entity target, DamageSource source) {}
}
