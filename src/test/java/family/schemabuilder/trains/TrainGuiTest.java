/*
 * Exercises the furnace cart's fuel GUI and chain coupling through player actions, using the track
 * and cart helpers from TrainTest. openGui puts a player beside a cart with coal and a rail in the
 * hotbar and opens its menu. The tests then shift-click items into the fuel slot, press the gear
 * button, drive, and read the screen and HUD text. Each test lays its own rail row at a different
 * z.
 */
package family.schemabuilder.trains;

import static family.schemabuilder.trains.TrainTest.*;
import static org.junit.jupiter.api.Assertions.*;

import family.schemabuilder.trains.client.gui.FuelScreen;
import family.schemabuilder.trains.network.SetCruisePayload;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.properties.RailShape;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;
import standin.Host;

class TrainGuiTest {
    /** A player with coal in hotbar slot 5 and a rail in slot 6 opens the GUI of the furnace cart. */
    static ServerPlayer openGui(String name, MinecartFurnace cart) {
        ServerPlayer player = Host.join(name, true);
        // The player stands two blocks south of the cart at rail height.
        player.moveTo(cart.getX(), -60, cart.getZ() + 2, 0, 0);
        player.getInventory().setItem(5, new ItemStack(Items.COAL, 3));
        player.getInventory().setItem(6, new ItemStack(Items.RAIL));
        Host.interact(player, cart);
        return player;
    }

    @Test
    void fuelGuiTakesCoalSetsTheGearAndShowsFuelWhileDriving() {
        rails(-100, -20, -60, 40, 40, RailShape.EAST_WEST);
        MinecartFurnace cart = cart(EntityType.FURNACE_MINECART, -80.5, 40.5);
        ServerPlayer player = openGui("Stoker", cart);
        FuelScreen screen = assertInstanceOf(FuelScreen.class, Minecraft.getInstance().screen);
        // Menu slot 28 + n addresses hotbar slot n in this menu, so this shift-clicks the three
        // coal from slot 5.
        Host.quickMove(player, 28 + 5);
        assertEquals(3, data(cart).fuelItem.getCount());
        assertTrue(player.getInventory().getItem(5).isEmpty());
        // Four presses of Gear, applied on the next tick, set cruise to 4.
        for (int i = 0; i < 4; i++) Host.press("Gear");
        Host.tick(1);
        assertEquals(4, data(cart).cruise);
        assertTrue(Host.drawScreen().contains("0%"), Host.drawScreen());

        Host.mount(player, cart);
        Host.keys(Minecraft.getInstance().options.keyUp);
        Host.tick(40);
        Host.keys();
        int permille = screen.getMenu().fuelPermille();
        // After 40 ticks of driving, one coal has been taken to burn and partly used, so permille
        // lies strictly between 950 and 1000. The screen shows it by integer division, so 973
        // shows as 97%.
        assertTrue(permille > 950 && permille < 1000, "permille " + permille);
        assertTrue(Host.drawScreen().contains(permille / 10 + "%"), Host.drawScreen());
        // The HUD line must read as a speed with one decimal, a fuel percent in the nineties and a
        // final word.
        assertTrue(Host.drawHud().matches("Cruise \\d\\.\\d b/s  Fuel 9\\d%  \\w+"), Host.drawHud());
        assertEquals(2, data(cart).fuelItem.getCount());
        Host.closeMenu(player);
        Host.dismount(player);
        cart.discard();
    }

    @Test
    void chainCouplesTwoCartsAndAnEmptySneakingHandUnlinksThem() {
        rails(-100, -20, -60, 45, 45, RailShape.EAST_WEST);
        MinecartFurnace head = cart(EntityType.FURNACE_MINECART, -60.5, 45.5);
        AbstractMinecart wagon = cart(EntityType.MINECART, -62.5, 45.5);
        ServerPlayer player = Host.join("Coupler", true);
        player.moveTo(-61.5, -60, 47.5, 0, 0);
        player.getInventory().setItem(0, new ItemStack(Items.CHAIN, 2));
        // The first interaction picks the head and the second, on the same cart, is refused with a
        // message.
        Host.interact(player, head);
        Host.interact(player, head);
        assertTrue(Host.messages(player).contains("A cart cannot be coupled to itself."));
        Host.interact(player, head);
        // Coupling the wagon links both carts by UUID and uses up one of the two chains.
        Host.interact(player, wagon);
        assertEquals(wagon.getUUID(), data(head).back);
        assertEquals(head.getUUID(), data(wagon).front);
        assertEquals(1, player.getMainHandItem().getCount());

        // Slot 1 is empty, so the sneaking interaction with an empty hand unlinks the pair and
        // drops the chain as an item near the wagon.
        player.getInventory().selected = 1;
        Host.setSneaking(player, true);
        Host.interact(player, wagon);
        Host.setSneaking(player, false);
        assertEquals(0, data(head).linkCount() + data(wagon).linkCount());
        assertEquals(1, player.level().getEntitiesOfClass(ItemEntity.class, wagon.getBoundingBox().inflate(3),
                e -> e.getItem().is(Items.CHAIN)).size());
        head.discard();
        wagon.discard();
    }

    @Test
    void fuelSlotTakesOnlyFuelAndCruiseNeedsTheOpenMenu() {
        rails(-100, -20, -60, 50, 50, RailShape.EAST_WEST);
        MinecartFurnace cart = cart(EntityType.FURNACE_MINECART, -40.5, 50.5);
        ServerPlayer player = openGui("Checker", cart);
        // Shift-clicking the rail leaves it in hotbar slot 6 because the fuel slot takes only
        // fuel.
        Host.quickMove(player, 28 + 6);
        assertTrue(player.getInventory().getItem(6).is(Items.RAIL));
        assertTrue(data(cart).fuelItem.isEmpty());
        Host.closeMenu(player);
        // Sent after the menu is closed, the cruise request is ignored and cruise stays 0.
        PacketDistributor.sendToServer(new SetCruisePayload(cart.getId(), (byte) 5));
        Host.tick(1);
        assertEquals(0, data(cart).cruise);
        cart.discard();
    }
}
