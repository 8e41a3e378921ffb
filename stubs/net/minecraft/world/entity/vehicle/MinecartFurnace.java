// Stand-in: the furnace minecart, pushed while it burns fuel.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MinecartFurnace extends AbstractMinecart {
    private int fuel;
    private boolean hasFuel;
    public double xPush, zPush;

    public MinecartFurnace(EntityType<? extends MinecartFurnace> type, Level level) { super(type, level); }
    @Override protected Item getDropItem() { return Items.FURNACE_MINECART; }
    protected void setHasFuel(boolean hasFuel) { this.hasFuel = hasFuel; }
    public boolean hasFuel() { return hasFuel; }

    @Override
    public void tick() {
        if (fuel > 0) fuel--;
        if (fuel <= 0) xPush = zPush = 0;
        setHasFuel(fuel > 0);
        if (xPush * xPush + zPush * zPush > 1.0E-4) setDeltaMovement(getDeltaMovement().add(new Vec3(xPush, 0, zPush).normalize().scale(0.05)));
        super.tick();
    }
}
