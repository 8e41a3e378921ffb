// Stand-in: a player's use of an item on a block.
package net.minecraft.world.item.context;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;
    public UseOnContext(Player p, InteractionHand h, BlockHitResult r) { player = p; hand = h; hit = r; }
    public Player getPlayer() { return player; }
    /**
     * Reads the level through the player on each call, so a player is required; vanilla stores the
     * level.
     */
    public Level getLevel() { return player.level(); }
    public ItemStack getItemInHand() { return player.getItemInHand(hand); }
    public BlockPos getClickedPos() { return hit.getBlockPos(); }
    public Direction getClickedFace() { return hit.getDirection(); }
}
