// Stand-in: an entity left its level (removed or unloaded).
package net.neoforged.neoforge.event.entity;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
public class EntityLeaveLevelEvent extends EntityEvent {
    private final Level level;
    public EntityLeaveLevelEvent(Entity e, Level l) { super(e); level = l; }
    public Level getLevel() { return level; }
}
