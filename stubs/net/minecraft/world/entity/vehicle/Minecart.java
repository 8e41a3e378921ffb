// Stand-in: the rideable minecart.
package net.minecraft.world.entity.vehicle;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public class Minecart extends AbstractMinecart {
    public Minecart(EntityType<?> type, Level level) { super(type, level); }
    protected Item getDropItem() { return Items.MINECART; }
    /**
     * There is no client-side branch here; Minecraft returns SUCCESS on the client without
     * mounting.
     */
    public InteractionResult interact(Player p, InteractionHand h) { return !p.isShiftKeyDown() && !isVehicle() && p.startRiding(this) ? InteractionResult.CONSUME : InteractionResult.PASS; }
}
