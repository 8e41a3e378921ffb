// Stand-in: an entity with health, attributes, hands and effects.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    public int invulnerableTime;
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); attributes = new AttributeMap(DefaultAttributes.getSupplier(type)); health = getMaxHealth(); }
    public static AttributeSupplier.Builder createLivingAttributes() { return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.MOVEMENT_SPEED); }
    public AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.getInstance(a); }
    public double getAttributeValue(Holder<Attribute> a) { return attributes.getValue(a); }
    public float getHealth() { return health; }
    public void setHealth(float h) { health = Math.max(0, Math.min(h, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public boolean isAlive() { return super.isAlive() && health > 0; }
    public Collection<MobEffectInstance> getActiveEffects() { return effects; }
    public boolean addEffect(MobEffectInstance e) { return effects.add(e); }
    public ItemStack getItemInHand(InteractionHand h) { return hands[h.ordinal()]; }
    public void setItemInHand(InteractionHand h, ItemStack s) { hands[h.ordinal()] = s; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }
    protected ResourceKey<LootTable> getDefaultLootTable() { return getType().getDefaultLootTable(); }
    public boolean canAttack(LivingEntity t) { return t.isAlive() && !t.isInvulnerable() && !t.isSpectator() && !(t instanceof Player p && p.getAbilities().invulnerable); }
    /**
     * The full amount is applied with no armour, effects or events, and every hit is blocked for
     * 10 ticks; the real method sets 20 ticks and, while above 10, still applies the part of a
     * stronger hit beyond the last one.
     */
    public boolean hurt(DamageSource s, float a) {
        if (isInvulnerable() || !isAlive() || invulnerableTime > 0) return false;
        invulnerableTime = 10; setHealth(health - a); hurtMarked = true;
        if (health <= 0) die(s);
        return true;
    }
    /**
     * Removes the entity at once with no loot or death animation, unlike the real die.
     */
    public void die(DamageSource s) { kill(); }
    /**
     * Unlike the real method, this sets no hurtMarked and posts no knockback event.
     */
    public void knockback(double f, double x, double z) {
        f *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (f <= 0) return;
        Vec3 d = new Vec3(x, 0, z).normalize().scale(f), m = getDeltaMovement();
        setDeltaMovement(m.x / 2 - d.x, onGround() ? Math.min(.4, m.y / 2 + f) : m.y, m.z / 2 - d.z);
    }
    /**
     * Only gravity and a fixed drag run here, with no AI, input or block friction.
     */
    public void tick() {
        super.tick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (isPassenger()) return;
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -.08, 0));
        move(MoverType.SELF, getDeltaMovement());
        double f = onGround() ? .546 : .91;
        Vec3 d = getDeltaMovement();
        setDeltaMovement(d.x * f, d.y * .98, d.z * f);
    }
}
