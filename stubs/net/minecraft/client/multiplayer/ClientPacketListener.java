// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.client.multiplayer;

import java.util.UUID;

/** The client's player list is not simulated: it knows nobody. */
public class ClientPacketListener {
	public PlayerInfo getPlayerInfo(UUID id) {
		return null;
	}
}
