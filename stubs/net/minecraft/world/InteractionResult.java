// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL
}
