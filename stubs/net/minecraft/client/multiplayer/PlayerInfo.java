// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

public class PlayerInfo {
	public GameType getGameMode() {
		return GameType.SURVIVAL;
	}
}
