/*
 * Presents a furnace cart's stored fuel stack as a one-slot Container that a menu can show and
 * move. Every read and write goes straight to the cart's train data attachment, so the container
 * keeps no stack of its own. Only coal and charcoal can be stored.
 */
package family.schemabuilder.trains.gui;

import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class FuelInventory implements Container {
    private final MinecartFurnace cart;
    public FuelInventory(MinecartFurnace cart) { this.cart = cart; }
    /**
     * The attachment is looked up on every call instead of being cached.
     */
    private TrainData data() { return cart.getData(TRAttachments.TRAIN_DATA); }
    public static boolean isFuel(ItemStack stack) { return stack.is(Items.COAL) || stack.is(Items.CHARCOAL); }

    @Override public int getContainerSize() { return 1; }
    @Override public boolean isEmpty() { return data().fuelItem.isEmpty(); }
    @Override public ItemStack getItem(int slot) { return slot == 0 ? data().fuelItem : ItemStack.EMPTY; }

    @Override
    public ItemStack removeItem(int slot, int count) {
        if (slot != 0 || count <= 0) return ItemStack.EMPTY;
        // ItemStack.split returns up to count items and shrinks the stored stack in place.
        return data().fuelItem.split(count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        if (slot != 0) return ItemStack.EMPTY;
        ItemStack stack = data().fuelItem;
        data().fuelItem = ItemStack.EMPTY;
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // A non-empty stack that is not fuel is ignored without any signal.
        if (slot == 0 && (stack.isEmpty() || isFuel(stack))) {
            data().fuelItem = stack;
            // The stored stack is this same object, so clamping it to its own maximum stack size
            // also clamps what the cart holds.
            stack.limitSize(stack.getMaxStackSize());
        }
    }

    @Override public int getMaxStackSize() { return 64; }
    /**
     * Nothing to do here, because changes are already written to the attachment.
     */
    @Override public void setChanged() {}

    @Override
    public boolean stillValid(Player player) {
        // The limit of 64 is a squared distance, so the player must be within 8 blocks of the
        // cart.
        return cart.isAlive() && player.level() == cart.level() && player.distanceToSqr(cart) <= 64;
    }

    @Override public boolean canPlaceItem(int slot, ItemStack stack) { return slot == 0 && isFuel(stack); }
    @Override public void clearContent() { data().fuelItem = ItemStack.EMPTY; }
}
