// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.advancements;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvancementProgress {
	private final Map<String, Boolean> criteria = new LinkedHashMap<>();

	public AdvancementProgress(List<String> criteria) {
		criteria.forEach(name -> this.criteria.put(name, false));
	}

	public boolean isDone() {
		return !criteria.containsValue(false);
	}

	/** A copy, so that criteria can be granted while iterating it. */
	public Iterable<String> getRemainingCriteria() {
		return criteria.keySet().stream().filter(name -> !criteria.get(name)).toList();
	}

	public boolean grantProgress(String criterion) {
		return criteria.replace(criterion, false, true);
	}
}
