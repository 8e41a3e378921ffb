// Stand-in: base of events about a player.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.*;
public abstract class PlayerEvent extends EntityEvent {
    protected PlayerEvent(Player p) { super(p); }
    public Player getEntity() { return (Player) super.getEntity(); }
    public static class PlayerLoggedOutEvent extends PlayerEvent { public PlayerLoggedOutEvent(Player p) { super(p); } }
}
