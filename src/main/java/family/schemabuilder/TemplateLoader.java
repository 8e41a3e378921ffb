/*
 * Turns a brick item into a validated block template. The brick's id selects a JSON mapping, the
 * mapping names a structure NBT file, and parse converts that tag into an immutable list of
 * non-air voxels. parse rejects anything it cannot place as plain block states, such as entities,
 * block-entity data, fluids, structure void, several palettes, duplicate or out-of-range cells,
 * and oversized palettes or templates. Every failure reaches the caller as an IOException.
 * rotation and worldPosition then map a template's local cells onto a placement box turned by
 * quarter turns.
 */
package family.schemabuilder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.SharedConstants;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtAccounter;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** Parses a vanilla structure NBT document into owned, integer-only voxel data. */
public final class TemplateLoader {
    public record Voxel(Geometry.Cell local, BlockState state) {}

    public record Template(ResourceLocation id, Geometry.Size size, List<Voxel> blocks) {}

    private TemplateLoader() {}

    /**
     * For example, item schema_builder:hut_brick reads
     * schema_builder:brick_templates/hut_brick.json. Its single "template" value, say
     * schema_builder:hut, then points at schema_builder:structure/hut.nbt.
     */
    public static Template load(ServerLevel level, ItemStack item) throws IOException {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item.getItem());
        ResourceLocation mapping = ResourceLocation.fromNamespaceAndPath(itemId.getNamespace(),
                "brick_templates/" + itemId.getPath() + ".json");
        ResourceLocation templateId;
        try (var reader = level.getServer().getResourceManager().getResourceOrThrow(mapping).openAsReader()) {
            JsonObject object = JsonParser.parseReader(reader).getAsJsonObject();
            if (object.size() != 1 || !object.has("template")) {
                throw new IOException("Invalid brick mapping");
            }
            templateId = ResourceLocation.parse(object.get("template").getAsString());
        } catch (RuntimeException exception) {
            throw new IOException("Invalid brick mapping", exception);
        }
        var templatePath = ResourceLocation.fromNamespaceAndPath(templateId.getNamespace(),
                "structure/" + templateId.getPath() + ".nbt");
        try (var stream = level.getServer().getResourceManager().getResourceOrThrow(templatePath).open()) {
            // The accounter caps how much the read may allocate at 8,388,608 bytes (8 MiB).
            CompoundTag tag = NbtIo.readCompressed(stream, NbtAccounter.create(8_388_608L));
            return parse(templateId, tag);
        } catch (IllegalArgumentException exception) {
            throw new IOException(exception.getMessage(), exception);
        }
    }

    public static Template parse(ResourceLocation id, CompoundTag root) throws IOException {
        if (!root.contains("DataVersion", Tag.TAG_INT)
                || root.getInt("DataVersion") != SharedConstants.getCurrentVersion().getDataVersion().getVersion()) {
            // Only templates saved with the running game's exact data version are accepted, so
            // block state names and properties need no upgrading.
            throw new IOException("Template DataVersion must match Minecraft 1.21.1");
        }
        // Accepts only a single "palette" list. An "entities" list must be present and empty, so a
        // missing entities key is rejected too.
        if (root.contains("palettes") || !root.contains("palette", Tag.TAG_LIST)
                || !root.contains("blocks", Tag.TAG_LIST) || !(root.get("entities") instanceof ListTag entities)
                || !entities.isEmpty()) {
            throw new IOException("Require a single palette and no template entities");
        }
        ListTag dimensions = root.getList("size", Tag.TAG_INT);
        if (dimensions.size() != 3) {
            throw new IOException("Invalid template dimensions");
        }
        Geometry.Size size;
        try {
            size = new Geometry.Size(dimensions.getInt(0), dimensions.getInt(1), dimensions.getInt(2));
        } catch (IllegalArgumentException exception) {
            throw new IOException(exception.getMessage(), exception);
        }
        List<BlockState> palette = new ArrayList<>();
        ListTag paletteTags = root.getList("palette", Tag.TAG_COMPOUND);
        // Must hold 1 to 8192 entries. Each entry is resolved up front, so a bad palette fails
        // even if no block uses it.
        if (paletteTags.isEmpty() || paletteTags.size() > 8192) {
            throw new IOException("Invalid palette size");
        }
        for (int index = 0; index < paletteTags.size(); index++) {
            palette.add(readState(paletteTags.getCompound(index)));
        }
        ListTag blockTags = root.getList("blocks", Tag.TAG_COMPOUND);
        // getList returns an empty list when the elements are not compounds. A size mismatch
        // against the raw list therefore reveals non-compound entries.
        if (root.get("blocks") instanceof ListTag rawBlocks && rawBlocks.size() != blockTags.size()) {
            throw new IOException("Blocks must be compound entries");
        }
        // Rejects a list longer than size.volume() before doing any per-entry work.
        if (blockTags.size() > size.volume()) {
            throw new IOException("Too many blocks");
        }
        List<Voxel> blocks = new ArrayList<>();
        var occupied = new HashSet<Geometry.Cell>();
        for (int index = 0; index < blockTags.size(); index++) {
            CompoundTag blockTag = blockTags.getCompound(index);
            if (blockTag.contains("nbt")) {
                throw new IOException("Block entity payloads are not supported in the MVP");
            }
            ListTag posTag = blockTag.getList("pos", Tag.TAG_INT);
            if (posTag.size() != 3 || !blockTag.contains("state", Tag.TAG_INT)) {
                throw new IOException("Malformed block entry");
            }
            Geometry.Cell local = new Geometry.Cell(posTag.getInt(0), posTag.getInt(1), posTag.getInt(2));
            // The bounds are half-open, so a size of (3,2,3) allows x and z from 0 to 2 and y from
            // 0 to 1. HashSet.add returns false for a cell already seen, which rejects duplicates.
            if (local.x() < 0 || local.y() < 0 || local.z() < 0 || local.x() >= size.x()
                    || local.y() >= size.y() || local.z() >= size.z() || !occupied.add(local)) {
                throw new IOException("Block coordinate out of bounds or duplicated");
            }
            int paletteIndex = blockTag.getInt("state");
            if (paletteIndex < 0 || paletteIndex >= palette.size()) {
                throw new IOException("Invalid palette reference");
            }
            BlockState state = palette.get(paletteIndex);
            // Air entries are validated like the others, but they are dropped, so they count
            // neither toward the cap below nor toward placement.
            if (!state.isAir()) {
                blocks.add(new Voxel(local, state));
            }
        }
        // Cap on non-air blocks per template.
        if (blocks.size() > 8192) {
            throw new IOException("Template exceeds provisional non-air cap");
        }
        // List.copyOf gives callers an unmodifiable list.
        return new Template(id, size, List.copyOf(blocks));
    }

    private static BlockState readState(CompoundTag tag) throws IOException {
        // tryParse returns null for a malformed id instead of throwing, so both a bad id and an
        // unregistered one produce the same error.
        ResourceLocation id = ResourceLocation.tryParse(tag.getString("Name"));
        if (id == null || !BuiltInRegistries.BLOCK.containsKey(id)) {
            throw new IOException("Unknown block: " + tag.getString("Name"));
        }
        Block block = BuiltInRegistries.BLOCK.get(id);
        BlockState state = block.defaultBlockState();
        // A missing Properties tag is allowed. getCompound then returns an empty compound and the
        // block keeps its default state, but a Properties tag of any other type is rejected.
        if (tag.contains("Properties") && !tag.contains("Properties", Tag.TAG_COMPOUND)) {
            throw new IOException("Malformed block properties");
        }
        CompoundTag properties = tag.getCompound("Properties");
        for (String name : properties.getAllKeys()) {
            Property<?> property = block.getStateDefinition().getProperty(name);
            // Each property must belong to this block and carry a string value, which is then
            // parsed by the property itself.
            if (property == null || !properties.contains(name, Tag.TAG_STRING)) {
                throw new IOException("Unknown property " + id + ":" + name);
            }
            state = applyProperty(state, property, properties.getString(name));
        }
        // The fluid check runs on the final state, so a waterlogged=true property is rejected here
        // even though the block allows it.
        if (state.is(Blocks.STRUCTURE_VOID) || !state.getFluidState().isEmpty()) {
            throw new IOException("Fluids, waterlogged states and structure void are unsupported");
        }
        return state;
    }

    /**
     * The type parameter ties the parsed value to its Property, which is what lets setValue
     * compile for a property of unknown type.
     */
    private static <T extends Comparable<T>> BlockState applyProperty(
            BlockState state, Property<T> property, String raw) throws IOException {
        T value = property.getValue(raw).orElseThrow(
                () -> new IOException("Invalid property value " + property.getName() + "=" + raw));
        return state.setValue(property, value);
    }

    public static Rotation rotation(int quarterTurns) {
        // Masking with 3 wraps any integer into 0 to 3, so 5 gives CLOCKWISE_90 and -1 gives 3,
        // which is COUNTERCLOCKWISE_90.
        return switch (quarterTurns & 3) {
            case 1 -> Rotation.CLOCKWISE_90;
            case 2 -> Rotation.CLOCKWISE_180;
            case 3 -> Rotation.COUNTERCLOCKWISE_90;
            default -> Rotation.NONE;
        };
    }

    /**
     * The cell is rotated within the template size, then offset from the box's minimum corner. A
     * rotated cell (1,0,2) in a box starting at (100,64,-5) lands at (101,64,-3).
     */
    public static BlockPos worldPosition(Voxel voxel, Template template, Geometry.Box box, int quarterTurns) {
        Geometry.Cell local = Geometry.rotate(voxel.local(), template.size(), quarterTurns);
        return new BlockPos(box.minX() + local.x(), box.minY() + local.y(), box.minZ() + local.z());
    }
}
