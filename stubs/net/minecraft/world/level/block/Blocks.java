// Stand-in: the vanilla blocks, registered as minecraft:<name>.
package net.minecraft.world.level.block;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
public class Blocks {
    /**
     * Each block has only the properties given here, so the game's water level, grass snowy flag
     * and tnt unstable flag are absent.
     */
    public static final Block AIR = reg("air"), STONE = reg("stone"), DIRT = reg("dirt"), GRASS_BLOCK = reg("grass_block"), BEDROCK = reg("bedrock"),
            WATER = reg("water"), STRUCTURE_VOID = reg("structure_void"), TNT = reg("tnt"), RAIL = reg("rail", new RailBlock()),
            POWERED_RAIL = reg("powered_rail", new PoweredRailBlock()), OAK_PLANKS = reg("oak_planks"), OAK_LOG = reg("oak_log", new Block(AXIS)),
            COBBLESTONE = reg("cobblestone"), STONE_BRICKS = reg("stone_bricks"), BRICKS = reg("bricks"), GLASS = reg("glass"),
            HAY_BLOCK = reg("hay_block", new Block(AXIS)), BOOKSHELF = reg("bookshelf"), WHITE_WOOL = reg("white_wool"),
            OAK_STAIRS = reg("oak_stairs", new Block(HORIZONTAL_FACING, HALF, STAIRS_SHAPE, WATERLOGGED)), CHAIN = reg("chain", new Block(AXIS, WATERLOGGED));
    private static Block reg(String n) { return reg(n, new Block()); }
    private static Block reg(String n, Block b) { return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(n), b); }
}
