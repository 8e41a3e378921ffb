package family.schemabuilder;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A brick that is thrown on use. The projectile carries one of the held stack and the thrower's
 * facing, so the template is built turned towards the thrower.
 */
public final class BrickItem extends Item {
    public BrickItem(Properties properties) { super(properties); }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        if (!level.isClientSide()) {
            BrickProjectile projectile = new BrickProjectile(SchemaBuilder.PROJECTILE.get(), level);
            projectile.setOwner(player);
            projectile.setPos(player.getX(), player.getEyeY() - 0.1D, player.getZ());
            projectile.setItem(held.copyWithCount(1));
            projectile.setQuarterTurns(player.getDirection().get2DDataValue());
            projectile.setLaunchPosition(player.blockPosition());
            projectile.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.0F, 0.0F);
            level.addFreshEntity(projectile);
        }
        if (!player.isCreative()) held.shrink(1);
        return InteractionResultHolder.sidedSuccess(held, level.isClientSide());
    }
}
