// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS
}
