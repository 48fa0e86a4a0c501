// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A template read from the gzipped NBT the game saves structures in: size, palette and blocks. */
public class StructureTemplate {
	private record BlockInfo(BlockPos pos, BlockState state) {
	}

	private final List<BlockInfo> blocks = new ArrayList<>();
	private BlockPos size = new BlockPos(0, 0, 0);

	static StructureTemplate load(Identifier id) {
		StructureTemplate template = new StructureTemplate();
		try (InputStream in = StructureTemplate.class.getResourceAsStream("/data/" + id.namespace() + "/structure/" + id.path() + ".nbt")) {
			if (in == null)
				return template;
			CompoundBinaryTag nbt = BinaryTagIO.reader().read(in, BinaryTagIO.Compression.GZIP);
			template.size = toPos(nbt.getList("size"));
			List<BlockState> palette = new ArrayList<>();
			// Only the single "palette" list is read, while the game also accepts a "palettes"
			// list and picks one of those palettes at random when placing.
			for (BinaryTag tag : nbt.getList("palette")) {
				CompoundBinaryTag entry = (CompoundBinaryTag) tag;
				Block block = BuiltInRegistries.BLOCK.get(Identifier.tryParse(entry.getString("Name")));
				BlockState state = block.defaultBlockState();
				CompoundBinaryTag properties = entry.getCompound("Properties");
				// A saved property the block does not have is skipped.
				for (String name : properties.keySet()) {
					Property<?> property = block.getStateDefinition().getProperty(name);
					if (property != null)
						state = withValue(state, property, properties.getString(name));
				}
				palette.add(state);
			}
			for (BinaryTag tag : nbt.getList("blocks")) {
				CompoundBinaryTag entry = (CompoundBinaryTag) tag;
				template.blocks.add(new BlockInfo(toPos(entry.getList("pos")), palette.get(entry.getInt("state"))));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return template;
	}

	private static BlockPos toPos(ListBinaryTag list) {
		return new BlockPos(list.getInt(0), list.getInt(1), list.getInt(2));
	}

	private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String value) {
		return property.getValue(value).map(v -> state.setValue(property, v)).orElse(state);
	}

	public BlockPos getSize() {
		return size;
	}

	/**
	 * Sets the blocks at pos, turned by the settings' rotation about the template's origin, leaving
	 * out those a processor ignores. True when any block was set.
	 */
	public boolean placeInWorld(ServerLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		boolean placed = false;
		for (BlockInfo info : blocks) {
			if (settings.getProcessors().stream().anyMatch(p -> p.ignores(info.state().getBlock())))
				continue;
			int x = info.pos().getX(), y = info.pos().getY(), z = info.pos().getZ();
			// The pivot argument goes unused here, unlike in the game, which turns blocks about
			// the pivot rather than the template's origin.
			BlockPos target = switch (settings.getRotation()) {
				case NONE -> pos.offset(x, y, z);
				case CLOCKWISE_90 -> pos.offset(-z, y, x);
				case CLOCKWISE_180 -> pos.offset(-x, y, -z);
				case COUNTERCLOCKWISE_90 -> pos.offset(z, y, -x);
			};
			// Each state is set exactly as saved; the game also rotates the block state itself, so
			// its facing values follow the turn.
			level.setBlock(target, info.state(), flags);
			placed = true;
		}
		return placed;
	}
}
