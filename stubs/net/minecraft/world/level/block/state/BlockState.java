// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

/** A block with one value for each of its properties; equal when block and values are equal. */
public class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Collections.unmodifiableMap(values);
	}

	public Block getBlock() {
		return block;
	}

	public boolean hasProperty(Property<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!hasProperty(property))
			throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + block);
		return (T) values.get(property);
	}

	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!hasProperty(property))
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + block);
		if (!property.getPossibleValues().contains(value))
			throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + block);
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
		changed.put(property, value);
		return new BlockState(block, changed);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Stream<Property.Value<?>> getValues() {
		return values.entrySet().stream().map(e -> new Property.Value(e.getKey(), e.getValue()));
	}

	public boolean canOcclude() {
		return block.properties.canOcclude;
	}

	/**
	 * In this stub a face is sturdy exactly when the block occludes; the game tests the face of
	 * the block's support shape.
	 */
	public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
		return canOcclude();
	}

	@Override
	public boolean equals(Object other) {
		// This stub compares block and values, so each setValue yields a new equal instance; the
		// game keeps one instance per combination and compares by identity.
		return other instanceof BlockState state && state.block == block && state.values.equals(values);
	}

	@Override
	public int hashCode() {
		return Objects.hash(block, values);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(block.toString());
		values.forEach((property, value) -> text.append(' ').append(property.getName()).append('=').append(value));
		return text.toString();
	}
}
