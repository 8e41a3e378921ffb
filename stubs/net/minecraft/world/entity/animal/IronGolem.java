// Stand-in: the iron golem (attributes, target goals, neutral-mob anger).
package net.minecraft.world.entity.animal;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.target.*;
import net.minecraft.world.level.*;
public class IronGolem extends Mob implements NeutralMob {
    private int angerTime;
    private UUID angerTarget;
    public IronGolem(EntityType<? extends IronGolem> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100).add(Attributes.MOVEMENT_SPEED, .25).add(Attributes.KNOCKBACK_RESISTANCE, 1).add(Attributes.ATTACK_DAMAGE, 15);
    }
    /**
     * Registers only three target goals; the real golem also adds movement and attack goals and a
     * nearest-attackable target goal.
     */
    protected void registerGoals() {
        targetSelector.addGoal(1, new DefendVillageTargetGoal(this));
        targetSelector.addGoal(2, new HurtByTargetGoal(this));
        targetSelector.addGoal(4, new ResetUniversalAngerTargetGoal<>(this, false));
    }
    public int getRemainingPersistentAngerTime() { return angerTime; }
    public void setRemainingPersistentAngerTime(int t) { angerTime = t; }
    public UUID getPersistentAngerTarget() { return angerTarget; }
    public void setPersistentAngerTarget(UUID t) { angerTarget = t; }
    public void startPersistentAngerTimer() { angerTime = 400 + random.nextInt(381); }
    public void tick() { super.tick(); if (angerTime > 0 && --angerTime == 0) { angerTarget = null; setTarget(null); } }
}
