// Stand-in: a mob that holds a grudge against one entity for a while.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int ticks);
    UUID getPersistentAngerTarget();
    void setPersistentAngerTarget(UUID target);
    void startPersistentAngerTimer();
    boolean canAttack(LivingEntity entity);

    default boolean isAngryAt(LivingEntity entity) { return canAttack(entity) && entity.getUUID().equals(getPersistentAngerTarget()); }
}
