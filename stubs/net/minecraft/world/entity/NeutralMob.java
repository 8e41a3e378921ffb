// Stand-in: a mob that holds a grudge against one entity for a while.
package net.minecraft.world.entity;
import java.util.*;
public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int t);
    UUID getPersistentAngerTarget();
    void setPersistentAngerTarget(UUID t);
    void startPersistentAngerTimer();
}
