// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/** The client of the one player, in the server's process. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final ClientPacketListener connection = new ClientPacketListener();
	public Player player;
	public Level level;
	/** The block last used. */
	public HitResult hitResult;
	public Screen screen;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null)
			screen.init(320, 240);
	}

	public ClientPacketListener getConnection() {
		return connection;
	}

	public void execute(Runnable task) {
		task.run();
	}
}
