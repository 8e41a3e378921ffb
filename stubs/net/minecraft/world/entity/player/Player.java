// Stand-in: a player (inventory, abilities, menus); menuHook is the host's client-menu hook.
package net.minecraft.world.entity.player;
import com.mojang.authlib.GameProfile;
import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.food.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
public abstract class Player extends LivingEntity {
    public static MenuHook menuHook = (p, m, t, b) -> {};
    private final GameProfile gameProfile;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(null, 0) {
        public ItemStack quickMoveStack(Player p, int i) { return ItemStack.EMPTY; }
        public boolean stillValid(Player p) { return true; }
    };
    public AbstractContainerMenu containerMenu = inventoryMenu;
    private int counter;
    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
        super(EntityType.PLAYER, level);
        gameProfile = profile; setUUID(profile.getId());
        moveTo(pos.getX() + .5, pos.getY(), pos.getZ() + .5, yRot, 0);
    }
    public static AttributeSupplier.Builder createAttributes() { return createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1).add(Attributes.MOVEMENT_SPEED, .1); }
    public GameProfile getGameProfile() { return gameProfile; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    public FoodData getFoodData() { return foodData; }
    public boolean isCreative() { return abilities.instabuild; }
    public void displayClientMessage(Component m, boolean actionBar) {}
    public ItemStack getItemInHand(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0); }
    public void setItemInHand(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) inventory.setItem(inventory.selected, s); else inventory.offhand.set(0, s); }
    public boolean hurt(DamageSource s, float a) { return !abilities.invulnerable && super.hurt(s, a); }
    /**
     * Empty here; the real die drops the inventory and handles death bookkeeping.
     */
    public void die(DamageSource s) {}
    /**
     * Deals the bare attack damage; the real attack adds cooldown scaling, criticals, sweeps and
     * knockback.
     */
    public void attack(Entity t) { t.hurt(damageSources().playerAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE)); }
    /**
     * Opens the menu here and hands it to menuHook; the real Player returns empty and leaves this
     * to the server player, which sends a packet.
     */
    public OptionalInt openMenu(MenuProvider p, Consumer<RegistryFriendlyByteBuf> extra) {
        if (containerMenu != inventoryMenu) closeContainer();
        counter = counter % 100 + 1;
        var m = p.createMenu(counter, inventory, this);
        if (m == null) return OptionalInt.empty();
        containerMenu = m;
        var b = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
        extra.accept(b); menuHook.open(this, m, p.getDisplayName(), b);
        return OptionalInt.of(counter);
    }
    public void closeContainer() { containerMenu.removed(this); containerMenu = inventoryMenu; }
    public void tick() { super.tick(); if (containerMenu != inventoryMenu && !containerMenu.stillValid(this)) closeContainer(); }
    public interface MenuHook { void open(Player p, AbstractContainerMenu m, Component title, RegistryFriendlyByteBuf extra); }
}
