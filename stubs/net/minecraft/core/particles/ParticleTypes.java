// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.core.particles;

/** Particles are not simulated; these only name them. */
public enum ParticleTypes {
	CHERRY_LEAVES, HAPPY_VILLAGER
}
