// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

import net.minecraft.util.StringRepresentable;

public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public List<T> getPossibleValues() {
		return values;
	}

	/** Parses a serialized value: an integer, a boolean or a StringRepresentable name. */
	public Optional<T> getValue(String serialized) {
		return values.stream().filter(v -> (v instanceof StringRepresentable s ? s.getSerializedName() : v.toString()).equals(serialized)).findFirst();
	}

	public record Value<T extends Comparable<T>>(Property<T> property, T value) {
	}
}
