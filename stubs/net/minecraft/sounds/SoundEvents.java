// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.sounds;

/** Sounds are not simulated; these only name them. */
public enum SoundEvents {
	COMPOSTER_FILL, VILLAGER_YES
}
