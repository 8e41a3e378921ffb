/*
 * Runs the brick against a live server. One test throws a hut brick and checks the built blocks
 * and their rotation. One feeds edited copies of the hut template to the loader and checks each
 * rejection message. One lands bricks where a build must fail and checks the refund message and
 * the returned item.
 */
package family.schemabuilder;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;
import standin.Host;

class BrickTest {
    /**
     * Yaw 180 faces north, and three HUT items go into slot 0 of the inventory.
     */
    static ServerPlayer thrower(String name, double x, double z) {
        ServerPlayer player = Host.join(name, true);
        player.moveTo(x, -60, z, 180, 0);
        player.getInventory().setItem(0, new ItemStack(SchemaBuilder.HUT.get(), 3));
        return player;
    }

    /**
     * Skips the throw: the brick is placed on a chosen block and its impact begins at once, so a
     * test can pick the exact landing spot.
     */
    static BrickProjectile landed(ServerLevel level, BlockPos at, ServerPlayer owner) {
        BrickProjectile brick = new BrickProjectile(SchemaBuilder.PROJECTILE.get(), level);
        brick.setItem(new ItemStack(SchemaBuilder.HUT.get()));
        brick.setOwner(owner);
        brick.setPos(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        level.addFreshEntity(brick);
        brick.beginImpact(at);
        return brick;
    }

    static boolean refunded(ServerPlayer player, String reason) {
        // Both the chat reason and a HUT item entity within 40 blocks of the player must be
        // present.
        return Host.messages(player).contains("Schematic returned: " + reason) && !player.level().getEntitiesOfClass(ItemEntity.class,
                new AABB(player.blockPosition()).inflate(40), e -> e.getItem().is(SchemaBuilder.HUT.get())).isEmpty();
    }

    @Test
    void thrownHutBrickBuildsItsTemplateTurnedToTheThrower() throws IOException {
        ServerPlayer player = thrower("Builder", -80.5, -60.5);
        ServerLevel level = player.serverLevel();
        Host.useItem(player, InteractionHand.MAIN_HAND);
        // There were three before the throw, so exactly one was used.
        assertEquals(2, player.getMainHandItem().getCount());
        BrickProjectile brick = level.getEntitiesOfClass(BrickProjectile.class, player.getBoundingBox().inflate(3)).getFirst();
        for (int i = 0; i < 100 && !brick.isRemoved(); i++) Host.tick(1);
        // The refund reason is the failure message, so a failed build says why.
        assertTrue(brick.isRemoved() && !brick.refundPending(), brick.refundReason());
        // Facing north gives the 2D data value 2, so the template is turned twice.
        assertEquals(2, brick.quarterTurns());
        // Thrown north from z -60.5, so the landing z decreases.
        assertTrue(brick.impact().getZ() < -65, "landed ahead of the thrower: " + brick.impact());
        var template = TemplateLoader.load(level, new ItemStack(SchemaBuilder.HUT.get()));
        var box = Geometry.centered(template.size(), 2, new Geometry.Cell(brick.impact().getX(), brick.impact().getY(), brick.impact().getZ()));
        // Every template block, rotated the same way, must appear at its computed world position.
        for (var voxel : template.blocks()) {
            assertEquals(voxel.state().rotate(TemplateLoader.rotation(2)).toString(),
                    level.getBlockState(TemplateLoader.worldPosition(voxel, template, box, 2)).toString());
        }
        // The hut's door step faces north in the template; turned twice it faces south.
        assertTrue(template.blocks().stream().anyMatch(v -> level.getBlockState(TemplateLoader.worldPosition(v, template, box, 2))
                .toString().contains("oak_stairs}[facing=south")));
    }

    static CompoundTag hut() throws IOException {
        try (var in = BrickTest.class.getResourceAsStream("/data/schema_builder/structure/hut.nbt")) {
            // Caps reading at 1 << 20 = 1,048,576 bytes of NBT.
            return NbtIo.readCompressed(in, NbtAccounter.create(1 << 20));
        }
    }

    static void rejects(String message, CompoundTag root) {
        assertEquals(message, assertThrows(IOException.class, () -> TemplateLoader.parse(ResourceLocation.parse("t:t"), root)).getMessage());
    }

    @Test
    void templateLoaderRejectsUnsupportedTemplates() throws IOException {
        // The untouched hut parses to 81 blocks; each later case edits a fresh copy, so only one
        // rule breaks at a time.
        assertEquals(81, TemplateLoader.parse(ResourceLocation.parse("t:t"), hut()).blocks().size());
        CompoundTag root = hut();
        root.putInt("DataVersion", 3953);
        rejects("Template DataVersion must match Minecraft 1.21.1", root);
        (root = hut()).getList("entities", Tag.TAG_COMPOUND).add(new CompoundTag());
        rejects("Require a single palette and no template entities", root);
        ListTag size = new ListTag();
        for (int n : new int[] {33, 4, 6}) size.add(IntTag.valueOf(n));
        (root = hut()).put("size", size);
        rejects("Template exceeds provisional MVP dimensions", root);
        (root = hut()).getList("palette", Tag.TAG_COMPOUND).getCompound(0).putString("Name", "minecraft:nope");
        rejects("Unknown block: minecraft:nope", root);
        (root = hut()).getList("palette", Tag.TAG_COMPOUND).getCompound(0).putString("Name", "minecraft:water");
        rejects("Fluids, waterlogged states and structure void are unsupported", root);
        ListTag blocks = (root = hut()).getList("blocks", Tag.TAG_COMPOUND);
        // Block 1 is given block 0's position.
        blocks.getCompound(1).put("pos", blocks.getCompound(0).get("pos"));
        rejects("Block coordinate out of bounds or duplicated", root);
        (root = hut()).getList("blocks", Tag.TAG_COMPOUND).getCompound(0).put("nbt", new CompoundTag());
        rejects("Block entity payloads are not supported in the MVP", root);
    }

    @Test
    void refundsComeBackWithTheirReason() {
        ServerPlayer player = thrower("Refunded", -40.5, -60.5);
        ServerLevel level = player.serverLevel();
        // Lowering MAX_Y to -58, just above the thrower at y -60, makes the build fail the height
        // check; finally restores it so later tests are unaffected.
        PlayBounds.MAX_Y.set(-58);
        try {
            Host.useItem(player, InteractionHand.MAIN_HAND);
            Host.tick(40);
        } finally {
            PlayBounds.MAX_Y.set(2_047);
        }
        assertTrue(refunded(player, "Build exceeds height or configured play bounds"), Host.messages(player).toString());

        Host.messages(player).clear();
        // Two bricks two blocks apart start their impacts in the same tick; the first builds and
        // the second, overlapping it, is refunded.
        BrickProjectile first = landed(level, new BlockPos(-40, -60, -90), player), second = landed(level, new BlockPos(-38, -60, -90), player);
        Host.tick(1);
        assertTrue(first.isRemoved() && !first.refundPending());
        assertTrue(refunded(player, "Another simultaneous build occupies that area"));

        Host.messages(player).clear();
        BrickProjectile blocked = landed(level, player.blockPosition(), player);
        // The player is put back on the spot where the brick landed before every tick; after 19
        // ticks the brick is still waiting, and the 20th tick refunds it.
        for (int i = 0; i < 19; i++) { player.setPos(-40.5, -60, -60.5); Host.tick(1); }
        assertFalse(blocked.isRemoved());
        player.setPos(-40.5, -60, -60.5);
        Host.tick(1);
        assertTrue(blocked.isRemoved() && refunded(player, "Players could not leave the build area"));

        // The border runs at z = -91: a brick landing just inside it builds a box that crosses it.
        Host.messages(player).clear();
        // The border is shrunk only for this landing and is restored in finally.
        level.getWorldBorder().setSize(182);
        try {
            landed(level, new BlockPos(-40, -60, -91), player);
            Host.tick(1);
        } finally {
            level.getWorldBorder().setSize(5.9999968E7);
        }
        assertTrue(refunded(player, "Build exceeds the world border"), Host.messages(player).toString());
    }
}
