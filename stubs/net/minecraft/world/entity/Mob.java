// Stand-in: a mob with goal selectors and a target it strikes when in reach.
package net.minecraft.world.entity;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.level.*;
public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector = new GoalSelector(), targetSelector = new GoalSelector();
    private LivingEntity target;
    private int cooldown;
    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); registerGoals(); }
    public static AttributeSupplier.Builder createMobAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE); }
    protected void registerGoals() {}
    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity t) { target = t; }
    public boolean canAttackType(EntityType<?> t) { return true; }
    public boolean doHurtTarget(Entity t) { return t.hurt(damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    /**
     * Strikes the target every 20 ticks when in reach; the real Mob leaves attacks to its goals.
     */
    public void tick() {
        super.tick();
        if (target != null && !target.isAlive()) target = null;
        if (cooldown > 0) cooldown--;
        else if (target != null && distanceToSqr(target) <= Math.pow(getBbWidth() * 2 + target.getBbWidth(), 2)) { cooldown = 20; doHurtTarget(target); }
    }
}
