// Stand-in: the furnace minecart, pushed while it burns fuel.
package net.minecraft.world.entity.vehicle;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class MinecartFurnace extends AbstractMinecart {
    /**
     * Nothing in this stub raises fuel; Minecraft adds some when coal or charcoal is used on the
     * cart.
     */
    private int fuel;
    private boolean hasFuel;
    public double xPush, zPush;
    public MinecartFurnace(EntityType<? extends MinecartFurnace> type, Level level) { super(type, level); }
    protected Item getDropItem() { return Items.FURNACE_MINECART; }
    protected void setHasFuel(boolean b) { hasFuel = b; }
    public boolean hasFuel() { return hasFuel; }
    public void tick() {
        if (fuel > 0) fuel--;
        if (fuel <= 0) xPush = zPush = 0;
        setHasFuel(fuel > 0);
        if (xPush * xPush + zPush * zPush > 1e-4) setDeltaMovement(getDeltaMovement().add(new Vec3(xPush, 0, zPush).normalize().scale(.05)));
        super.tick();
    }
}
