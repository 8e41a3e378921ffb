// Stand-in: an effect on an entity with its duration and amplifier.
package net.minecraft.world.effect;
import net.minecraft.core.*;
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration, amplifier;
    public MobEffectInstance(Holder<MobEffect> e, int d, int a) { effect = e; duration = d; amplifier = a; }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
}
