// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** The one player; the client in the same process plays as this player. */
public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private int containerCounter;

	public ServerPlayer(ServerLevel level) {
		super(level);
		Minecraft.getInstance().player = this;
		Minecraft.getInstance().level = level;
		Minecraft.getInstance().setScreen(null);
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	/** Host: creative gives instabuild. */
	public void setGameMode(GameType gameType) {
		gameMode.gameType = gameType;
		getAbilities().instabuild = gameType == GameType.CREATIVE;
	}

	/** Creates the server menu with the next container id, then the client's menu and screen. */
	public void openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), containerCounter, provider.getDisplayName());
	}
}
