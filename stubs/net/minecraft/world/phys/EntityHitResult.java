// Stand-in: a hit on an entity.
package net.minecraft.world.phys;
import net.minecraft.world.entity.*;
public class EntityHitResult extends HitResult {
    private final Entity entity;
    public EntityHitResult(Entity e) { super(e.position()); entity = e; }
    public Entity getEntity() { return entity; }
    public Type getType() { return Type.ENTITY; }
}
