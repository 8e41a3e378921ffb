/*
 * Tests driving, braking, coupling and breaking of furnace-cart trains on rails laid in the test
 * level. Static helpers lay rails on stone, spawn carts, read a cart's TrainData attachment and
 * build a fuelled two-cart train linked by UUID; TrainGuiTest reuses them. The driving tests mount
 * a player, hold keys through Host and tick the server. They read speed and driver from the head
 * cart's TrainRuntime.
 */
package family.schemabuilder.trains;

import static org.junit.jupiter.api.Assertions.*;

import family.schemabuilder.trains.network.DriveInputPayload;
import family.schemabuilder.trains.registry.TRAttachments;
import family.schemabuilder.trains.train.TrainData;
import family.schemabuilder.trains.train.TrainRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.MinecartFurnace;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RailBlock;
import net.minecraft.world.level.block.state.properties.RailShape;
import org.junit.jupiter.api.Test;
import standin.Host;

class TrainTest {
    static ServerLevel level() { return Host.level(); }

    static void rails(int x0, int x1, int y, int z0, int z1, RailShape shape) {
        for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++) {
            // Stone one block below supports each rail; flag 3 updates neighbours and sends the
            // change to clients.
            level().setBlock(new BlockPos(x, y - 1, z), Blocks.STONE.defaultBlockState(), 3);
            level().setBlock(new BlockPos(x, y, z), Blocks.RAIL.defaultBlockState().setValue(RailBlock.SHAPE, shape), 3);
        }
    }

    static <T extends AbstractMinecart> T cart(EntityType<T> type, double x, double z) {
        T cart = type.create(level());
        cart.setPos(x, -60, z);
        level().addFreshEntity(cart);
        return cart;
    }

    static TrainData data(AbstractMinecart cart) { return cart.getData(TRAttachments.TRAIN_DATA); }

    /** A fuelled furnace cart at x with a wagon coupled behind it, two blocks further west. */
    static MinecartFurnace train(double x, double z) {
        MinecartFurnace head = cart(EntityType.FURNACE_MINECART, x, z);
        AbstractMinecart wagon = cart(EntityType.MINECART, x - 2, z);
        // Both ends of the coupling are set directly, the head's back and the wagon's front, in
        // the same fields chain coupling fills.
        data(head).back = wagon.getUUID();
        data(wagon).front = head.getUUID();
        data(head).fuelItem = new ItemStack(Items.COAL, 2);
        return head;
    }

    static AbstractMinecart wagon(MinecartFurnace head) { return (AbstractMinecart) level().getEntity(data(head).back); }

    @Test
    void drivenTrainTakesCurveAndSlopeBurnsCoalAndBlowsUpOffTheEnd() {
        // The track runs east along z 60 to a south-west curve at x -60, then south to a rail
        // ascending south at z 70. From there it runs one block higher to z 90, where it ends.
        rails(-100, -61, -60, 60, 60, RailShape.EAST_WEST);
        rails(-60, -60, -60, 60, 60, RailShape.SOUTH_WEST);
        rails(-60, -60, -60, 61, 69, RailShape.NORTH_SOUTH);
        rails(-60, -60, -60, 70, 70, RailShape.ASCENDING_SOUTH);
        rails(-60, -60, -59, 71, 90, RailShape.NORTH_SOUTH);
        MinecartFurnace head = train(-97.5, 60.5);
        AbstractMinecart wagon = wagon(head);
        ServerPlayer driver = Host.join("Driver", true);
        Host.mount(driver, head);
        var keys = Minecraft.getInstance().options;
        Host.keys(keys.keyUp);
        TrainRuntime rt = TrainRuntime.get(head);
        double top = 0, onCurve = 0;
        // Up to 400 ticks or until the head passes z 80, recording the top speed overall and the
        // top speed while on the curve block.
        for (int i = 0; i < 400 && head.getZ() < 80; i++) {
            Host.tick(1);
            top = Math.max(top, rt.controlledSpeed);
            if (head.blockPosition().equals(new BlockPos(-60, -60, 60))) onCurve = Math.max(onCurve, rt.controlledSpeed);
        }
        assertTrue(head.getZ() >= 80 && head.getY() >= -59, "climbed the slope: " + head.position());
        assertEquals(TRConfig.speedCap(), top, 1e-9);
        assertTrue(onCurve > 0 && onCurve <= TRConfig.CURVE_LIMIT.get() + 1e-9, "curve speed " + onCurve);
        assertEquals(1.65, head.position().distanceTo(wagon.position()), 0.05);
        // One of the two coal has been taken to burn, and the fuel value left lies within a window
        // after the run.
        assertEquals(1, data(head).fuelItem.getCount());
        assertTrue(data(head).fuel > 1200 && data(head).fuel < 1600, "fuel " + data(head).fuel);
        assertTrue(Host.drawHud().startsWith("Cruise "), Host.drawHud());

        // Holding jump for 30 ticks brakes the train to a stop and clears the cruise setting.
        Host.keys(keys.keyJump);
        Host.tick(30);
        assertEquals(0, rt.controlledSpeed);
        assertEquals(0, data(head).cruise);

        Host.keys(keys.keyUp);
        // Driving forward again, the train runs off the end of the track at z 90. Both carts must
        // be removed and the two blocks just past the end, at z 91, must be air.
        for (int i = 0; i < 200 && head.isAlive(); i++) Host.tick(1);
        Host.keys();
        assertTrue(head.isRemoved() && wagon.isRemoved());
        assertTrue(level().getBlockState(new BlockPos(-60, -60, 91)).isAir() && level().getBlockState(new BlockPos(-60, -61, 91)).isAir(),
                "terrain blown at the end of the track");
    }

    @Test
    void breakingACoupledCartDropsItsFuelAndOneChain() {
        rails(-100, -80, -60, 20, 20, RailShape.EAST_WEST);
        MinecartFurnace head = train(-90.5, 20.5);
        AbstractMinecart wagon = wagon(head);
        // Joining with false gives a player without the mod's channel, who breaks the head by
        // attacking it.
        ServerPlayer breaker = Host.join("Breaker", false);
        Host.attack(breaker, head);
        assertTrue(head.isRemoved());
        // Breaking the head clears the wagon's front link, and the drops within 5 blocks must
        // total one chain and the two coal from the fuel slot.
        assertNull(data(wagon).front);
        var drops = level().getEntitiesOfClass(ItemEntity.class, wagon.getBoundingBox().inflate(5));
        assertEquals(1, drops.stream().filter(d -> d.getItem().is(Items.CHAIN)).mapToInt(d -> d.getItem().getCount()).sum());
        assertEquals(2, drops.stream().filter(d -> d.getItem().is(Items.COAL)).mapToInt(d -> d.getItem().getCount()).sum());
        drops.forEach(d -> d.discard());
        wagon.discard();
    }

    @Test
    void driverKeepsControlUntilDismount() {
        rails(-100, -40, -60, 30, 30, RailShape.EAST_WEST);
        MinecartFurnace head = train(-70.5, 30.5);
        ServerPlayer driver = Host.join("Owner", true), other = Host.join("Other", false);
        AbstractMinecart wagon = wagon(head);
        Host.mount(driver, head);
        Host.mount(other, wagon);
        // One tick of jump input from the driver's client makes that player the driver; 25 more
        // ticks pass with no keys held.
        Host.keys(Minecraft.getInstance().options.keyJump);
        Host.tick(1);
        Host.keys();
        Host.tick(25);
        TrainRuntime rt = TrainRuntime.get(head);
        assertEquals(driver.getUUID(), rt.driver);
        // While a driver is set, input from another rider is refused and apply returns false.
        assertFalse(DriveInputPayload.apply(other, DriveInputPayload.FWD));
        Host.dismount(driver);
        assertNull(rt.driver);
        // Once the driver dismounts the seat is free, and the other rider's forward input takes
        // control.
        assertTrue(DriveInputPayload.apply(other, DriveInputPayload.FWD));
        assertEquals(other.getUUID(), rt.driver);
        // A passenger who is not the driver logging out leaves the driver in control.
        Host.mount(driver, head);
        Host.logout(driver);
        assertEquals(other.getUUID(), rt.driver);
        Host.dismount(other);
        head.discard();
        wagon.discard();
    }

    @Test
    void drivenCartClimbsASlopeFromRest() {
        rails(-100, -100, -60, 100, 100, RailShape.ASCENDING_EAST);
        rails(-99, -90, -59, 100, 100, RailShape.EAST_WEST);
        // x -99.7 lies on the ascending rail block at x -100, so the cart starts at rest on the
        // slope.
        MinecartFurnace head = cart(EntityType.FURNACE_MINECART, -99.7, 100.5);
        data(head).fuelItem = new ItemStack(Items.COAL);
        ServerPlayer driver = Host.join("Climber", true);
        Host.mount(driver, head);
        // Yaw -90 faces east, up the slope, so forward input drives the cart uphill.
        driver.setYRot(-90);
        Host.keys(Minecraft.getInstance().options.keyUp);
        Host.tick(40);
        Host.keys();
        assertTrue(head.getX() > -99 && head.getY() >= -59, "climbed east: " + head.position());
        head.discard();
    }
}
