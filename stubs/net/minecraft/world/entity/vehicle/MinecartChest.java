// Stand-in: the chest minecart (no storage in the stand-in).
package net.minecraft.world.entity.vehicle;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class MinecartChest extends AbstractMinecart {
    public MinecartChest(EntityType<? extends MinecartChest> type, Level level) { super(type, level); }
    protected Item getDropItem() { return Items.CHEST_MINECART; }
}
