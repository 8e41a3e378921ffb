// Stand-in: an entity starts or stops riding another; cancellable.
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
public class EntityMountEvent extends EntityEvent implements ICancellableEvent {
    private final Entity mounted;
    private final Level level;
    private final boolean mounting;
    public EntityMountEvent(Entity e, Entity m, Level l, boolean isMounting) { super(e); mounted = m; level = l; mounting = isMounting; }
    public Entity getEntityMounting() { return getEntity(); }
    public Entity getEntityBeingMounted() { return mounted; }
    public Level getLevel() { return level; }
    public boolean isDismounting() { return !mounting; }
}
