// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class Registry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();

	/**
	 * Nothing here freezes, so registering never fails for lateness, unlike Minecraft, whose
	 * built-in registries throw once frozen after startup.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null)
			throw new IllegalStateException("Duplicate registration for " + id);
		registry.byValue.put(value, id);
		return value;
	}

	public T get(Identifier id) {
		return byId.get(id);
	}

	public Identifier getKey(T value) {
		return byValue.get(value);
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}
}
