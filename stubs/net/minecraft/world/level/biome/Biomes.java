// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.biome;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only four biome keys exist here, unlike Minecraft's Biomes, which declares one for every vanilla
 * biome.
 */
public class Biomes {
	public static final ResourceKey<Biome> PLAINS = key("plains");
	public static final ResourceKey<Biome> FOREST = key("forest");
	public static final ResourceKey<Biome> FLOWER_FOREST = key("flower_forest");
	public static final ResourceKey<Biome> MEADOW = key("meadow");

	private static ResourceKey<Biome> key(String name) {
		return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "worldgen/biome"), Identifier.fromNamespaceAndPath("minecraft", name));
	}
}
