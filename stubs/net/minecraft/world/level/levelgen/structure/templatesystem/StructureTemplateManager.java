// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public class StructureTemplateManager {
	private final Map<Identifier, StructureTemplate> templates = new HashMap<>();

	/** Reads data/<namespace>/structure/<path>.nbt once; with no such file the template is empty. */
	public StructureTemplate getOrCreate(Identifier id) {
		return templates.computeIfAbsent(id, StructureTemplate::load);
	}
}
