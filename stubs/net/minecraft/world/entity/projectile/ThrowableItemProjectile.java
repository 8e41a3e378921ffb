// Stand-in: a thrown projectile that carries an item stack.
package net.minecraft.world.entity.projectile;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    /**
     * A plain field in this stub; Minecraft keeps the item in synced entity data.
     */
    private ItemStack item = ItemStack.EMPTY;
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }
    protected abstract Item getDefaultItem();
    public void setItem(ItemStack s) { item = s.copyWithCount(1); }
    public ItemStack getItem() { return item.isEmpty() ? new ItemStack(getDefaultItem()) : item; }
    protected void addAdditionalSaveData(CompoundTag t) { super.addAdditionalSaveData(t); if (!item.isEmpty()) t.put("Item", item.save(registryAccess())); }
    protected void readAdditionalSaveData(CompoundTag t) { super.readAdditionalSaveData(t); item = ItemStack.parseOptional(registryAccess(), t.getCompound("Item")); }
}
