// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.biome;

public class Biome {
}
