// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

/** One server with one world, run on the caller's thread. */
public class MinecraftServer {
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ServerLevel overworld;

	public MinecraftServer(long seed) {
		overworld = new ServerLevel(this, Level.OVERWORLD, seed);
	}

	public ServerLevel overworld() {
		return overworld;
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public void execute(Runnable task) {
		task.run();
	}

	/** Host: one server tick; the world ticks, then END_SERVER_TICK fires. */
	public void tickServer() {
		overworld.tick();
		for (ServerTickEvents.EndTick listener : ServerTickEvents.END_SERVER_TICK.listeners())
			listener.onEndTick(this);
	}
}
