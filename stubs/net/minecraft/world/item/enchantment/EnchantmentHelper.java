// Stand-in: enchantment effects (none exist in the stand-in).
package net.minecraft.world.item.enchantment;
import net.minecraft.server.level.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
public class EnchantmentHelper { public static void doPostAttackEffects(ServerLevel l, Entity t, DamageSource s) {} }
