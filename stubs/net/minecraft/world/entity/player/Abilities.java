// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean instabuild;
}
