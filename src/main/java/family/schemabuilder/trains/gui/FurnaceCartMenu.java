/*
 * Shows a furnace minecart's fuel slot next to the player's inventory. Both sides look the cart up
 * by entity id in the player's level, and slot 0 is backed by a FuelInventory over that cart. A
 * data slot carries the fuel reserve as a permille: the server computes it from the cart's
 * TrainData, and the client only stores the value it receives.
 */
package family.schemabuilder.trains.gui;

import family.schemabuilder.trains.TRConfig;
import family.schemabuilder.trains.TrueRails;
import family.schemabuilder.trains.registry.TRAttachments;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Slot 0 is the cart's fuel slot; slots 1-36 are the player's inventory and hotbar. */
public class FurnaceCartMenu extends AbstractContainerMenu {
    private final int cartId;
    private final MinecartFurnace cart;
    private final FuelInventory fuel;
    private final DataSlot permille;

    public FurnaceCartMenu(int id, Inventory inv, int cartId) {
        super(TrueRails.FURNACE_CART_MENU.get(), id);
        this.cartId = cartId;
        // Null when the id resolves to nothing or to a different entity type; stillValid then
        // reports false.
        cart = inv.player.level().getEntity(cartId) instanceof MinecartFurnace c ? c : null;
        fuel = new FuelInventory(cart);
        addSlot(new Slot(fuel, 0, 80, 35) {
            @Override public boolean mayPlace(ItemStack stack) { return FuelInventory.isFuel(stack); }
        });
        // Inventory indices 9-35 become menu slots 1-27 in three rows 18 pixels apart; hotbar
        // indices 0-8 become slots 28-36.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++) addSlot(new Slot(inv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++) addSlot(new Slot(inv, col, 8 + col * 18, 142));
        boolean server = !inv.player.level().isClientSide();
        permille = addDataSlot(new DataSlot() {
            private int value;
            // The server reads the cart's reserve; the client keeps the value synced to it.
            @Override public int get() {
                double capacity = TRConfig.FUEL_CAPACITY.get();
                // Fuel is clamped to [0, capacity] first, so the result stays within 0-1000; e.g.
                // capacity 1000 and fuel 250 give 250.
                return server && cart != null ? (int) (Math.max(0, Math.min(capacity, cart.getData(TRAttachments.TRAIN_DATA).fuel)) * 1000 / capacity) : value;
            }
            // Stores each synced value, which the client's get returns.
            @Override public void set(int v) { value = v; }
        });
    }

    public int cartId() { return cartId; }
    public int fuelPermille() { return permille.get(); }

    @Override
    public boolean stillValid(Player player) {
        return cart != null && fuel.stillValid(player);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack copy = stack.copy();
        // The fuel slot empties into the inventory; inventory fuel goes into the fuel slot.
        boolean moved = index == 0 ? moveItemStackTo(stack, 1, 37, true)
                : FuelInventory.isFuel(stack) && moveItemStackTo(stack, 0, 1, false);
        // A stack that moves nowhere, such as a non-fuel item shift-clicked in the inventory,
        // returns EMPTY; because reverse is set, a stack leaving slot 0 fills slots 36 down to 28,
        // the hotbar, first.
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.set(ItemStack.EMPTY);
        else slot.setChanged();
        return copy;
    }
}
