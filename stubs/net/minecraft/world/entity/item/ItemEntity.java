// Stand-in: a dropped item stack that falls and rests on the ground.
package net.minecraft.world.entity.item;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack s) {
        this(EntityType.ITEM, level);
        setPos(x, y, z); setItem(s);
        setDeltaMovement(random.nextDouble() * .2 - .1, .2, random.nextDouble() * .2 - .1);
    }
    public ItemStack getItem() { return item; }
    public void setItem(ItemStack s) { item = s; }
    /**
     * Does nothing here; the real method sets a 10-tick pickup delay.
     */
    public void setDefaultPickUpDelay() {}
    /**
     * There is no ageing, merging or despawning, unlike the real tick.
     */
    public void tick() {
        super.tick();
        if (!isNoGravity()) setDeltaMovement(getDeltaMovement().add(0, -.04, 0));
        move(MoverType.SELF, getDeltaMovement());
        double f = onGround() ? .588 : .98;
        var d = getDeltaMovement();
        setDeltaMovement(d.x * f, d.y * .98, d.z * f);
    }
    protected void addAdditionalSaveData(CompoundTag t) { if (!item.isEmpty()) t.put("Item", item.save(registryAccess())); }
    protected void readAdditionalSaveData(CompoundTag t) { item = ItemStack.parseOptional(registryAccess(), t.getCompound("Item")); }
}
