// Stand-in: an egg that spawns its entity type on the clicked block's face.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.context.*;
public class SpawnEggItem extends Item {
    private final EntityType<?> type;
    public SpawnEggItem(EntityType<? extends Mob> type, int background, int highlight, Properties p) { super(p); this.type = type; }
    protected EntityType<?> getDefaultType() { return type; }
    /**
     * Spawner blocks get no special case in this stub; Minecraft sets a clicked spawner's entity
     * type instead of spawning.
     */
    public InteractionResult useOn(UseOnContext c) {
        var l = c.getLevel();
        var pos = c.getClickedPos();
        var p = c.getPlayer();
        if (!l.getBlockState(pos).getCollisionShape(l, pos).isEmpty()) pos = pos.relative(c.getClickedFace());
        Entity e = getDefaultType().create(l);
        if (e == null) return InteractionResult.FAIL;
        e.moveTo(pos.getX() + .5, pos.getY(), pos.getZ() + .5, p == null ? 0 : p.getYRot() + 180, 0);
        if (!l.addFreshEntity(e)) return InteractionResult.FAIL;
        if (p == null || !p.isCreative()) c.getItemInHand().shrink(1);
        return InteractionResult.sidedSuccess(l.isClientSide);
    }
}
