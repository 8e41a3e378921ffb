// Stand-in: the vanilla blocks, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = register("air", new Block()), STONE = register("stone", new Block()),
            DIRT = register("dirt", new Block()), GRASS_BLOCK = register("grass_block", new Block()),
            BEDROCK = register("bedrock", new Block()), WATER = register("water", new Block()),
            STRUCTURE_VOID = register("structure_void", new Block()), TNT = register("tnt", new Block()),
            RAIL = register("rail", new RailBlock()), POWERED_RAIL = register("powered_rail", new PoweredRailBlock()),
            OAK_PLANKS = register("oak_planks", new Block()), OAK_LOG = register("oak_log", new Block(AXIS)),
            COBBLESTONE = register("cobblestone", new Block()), STONE_BRICKS = register("stone_bricks", new Block()),
            BRICKS = register("bricks", new Block()), GLASS = register("glass", new Block()),
            HAY_BLOCK = register("hay_block", new Block(AXIS)), BOOKSHELF = register("bookshelf", new Block()),
            WHITE_WOOL = register("white_wool", new Block()),
            OAK_STAIRS = register("oak_stairs", new Block(HORIZONTAL_FACING, HALF, STAIRS_SHAPE, WATERLOGGED)),
            CHAIN = register("chain", new Block(AXIS, WATERLOGGED));

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block); }
}
