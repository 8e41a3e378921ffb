// Stand-in: a player's interaction with one hand.
package net.neoforged.neoforge.event.entity.player;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;
public abstract class PlayerInteractEvent extends PlayerEvent {
    private final InteractionHand hand;
    protected PlayerInteractEvent(Player p, InteractionHand h) { super(p); hand = h; }
    public InteractionHand getHand() { return hand; }
    public Level getLevel() { return getEntity().level(); }
    public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
        private final Entity target;
        public EntityInteract(Player p, InteractionHand h, Entity t) { super(p, h); target = t; }
        public Entity getTarget() { return target; }
        /**
         * Always PASS in this stub; NeoForge starts at PASS but lets listeners set another result.
         */
        public InteractionResult getCancellationResult() { return InteractionResult.PASS; }
    }
}
