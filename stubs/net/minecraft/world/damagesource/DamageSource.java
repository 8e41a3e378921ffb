// Stand-in: a kind of damage with its direct and causing entities.
package net.minecraft.world.damagesource;
import net.minecraft.world.entity.*;
public class DamageSource {
    private final Entity direct, causing;
    public DamageSource(String id, Entity direct, Entity causing) { this.direct = direct; this.causing = causing; }
    public Entity getEntity() { return causing; }
    public Entity getDirectEntity() { return direct; }
}
