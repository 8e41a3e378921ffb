/*
 * An iron golem variant with 400 health and 60 attack damage that uses the iron golem's loot
 * table. It accepts players as targets and drops the village-defense and universal-anger target
 * goals. When a living attacker it may attack damages it, it becomes persistently angry at that
 * attacker. Its melee hit copies the iron golem's damage roll and upward knockback, scaled to its
 * own attack attribute.
 */
package family.schemabuilder;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.ai.goal.target.DefendVillageTargetGoal;
import net.minecraft.world.entity.ai.goal.target.ResetUniversalAngerTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

public final class NetheriteGolem extends IronGolem {
    public NetheriteGolem(EntityType<? extends NetheriteGolem> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return IronGolem.createAttributes()
                .add(Attributes.MAX_HEALTH, 400.0D)
                .add(Attributes.ATTACK_DAMAGE, 60.0D);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
        // Matches are collected into a list before removal, so the goal set is not changed while
        // it is being streamed.
        targetSelector.getAvailableGoals().stream()
                .map(WrappedGoal::getGoal)
                .filter(goal -> goal instanceof DefendVillageTargetGoal
                        || goal instanceof ResetUniversalAngerTargetGoal)
                .toList()
                .forEach(targetSelector::removeGoal);
    }

    @Override
    public boolean canAttackType(EntityType<?> type) {
        // Players are always an accepted target type; other types fall back to the iron golem's
        // rules.
        return type == EntityType.PLAYER || super.canAttackType(type);
    }

    public boolean isAngryAt(LivingEntity entity) {
        // True only for the entity whose UUID is the stored persistent anger target, and only
        // while canAttack still accepts it.
        return canAttack(entity) && entity.getUUID().equals(getPersistentAngerTarget());
    }

    public boolean isAngryAtAllPlayers(Level level) {
        // Always false, so anger never spreads to every player at once.
        return false;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean damaged = super.hurt(source, amount);
        // Anger starts only when damage actually landed, on the server, and from a living attacker
        // this golem may attack. The attacker's UUID is stored, the anger timer restarts and the
        // attacker is targeted at once.
        if (damaged && !level().isClientSide && source.getEntity() instanceof LivingEntity attacker
                && canAttack(attacker)) {
            setPersistentAngerTarget(attacker.getUUID());
            startPersistentAngerTimer();
            setTarget(attacker);
        }
        return damaged;
    }

    @Override
    public boolean doHurtTarget(Entity target) {
        // The attribute is divided by 4 to reach iron-golem scale and multiplied back later. At
        // 60, ironDamage is 15, so the damage is 7.5 plus 0 to 14, giving 7.5 to 21.5, then 30 to
        // 86 after scaling.
        float ironDamage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE) / 4f;
        float damage = (int) ironDamage > 0
                ? ironDamage / 2f + random.nextInt((int) ironDamage) : ironDamage;
        damage *= 4f;
        // The same entity event is applied locally and broadcast, so the server and watching
        // clients play it alike.
        handleEntityEvent((byte) 4);
        level().broadcastEntityEvent(this, (byte) 4);
        DamageSource source = damageSources().mobAttack(this);
        boolean hit = target.hurt(source, damage);
        if (hit) {
            double resistance = target instanceof LivingEntity living
                    ? living.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) : 0D;
            // The upward push of 0.4 is reduced by knockback resistance: 0.5 resistance gives 0.2,
            // and 1 or more gives none.
            target.setDeltaMovement(target.getDeltaMovement().add(
                    0D, 0.4F * Math.max(0D, 1D - resistance), 0D));
            // Post-attack enchantment effects need a ServerLevel, so on any other level they are
            // skipped.
            if (level() instanceof ServerLevel serverLevel) {
                EnchantmentHelper.doPostAttackEffects(serverLevel, target, source);
            }
        }
        return hit;
    }

    @Override
    protected ResourceKey<LootTable> getDefaultLootTable() {
        return EntityType.IRON_GOLEM.getDefaultLootTable();
    }
}
