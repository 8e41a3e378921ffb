// Stand-in: the hopper minecart (no storage in the stand-in).
package net.minecraft.world.entity.vehicle;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class MinecartHopper extends AbstractMinecart {
    public MinecartHopper(EntityType<? extends MinecartHopper> type, Level level) { super(type, level); }
    protected Item getDropItem() { return Items.HOPPER_MINECART; }
}
