// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.server;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {
	private final Map<Identifier, AdvancementHolder> advancements = new HashMap<>();

	/** Reads data/<namespace>/advancement/<path>.json (its criteria names), or gives null. */
	public AdvancementHolder get(Identifier id) {
		// Reads one file on first request and keeps only criteria names, while Minecraft loads all
		// advancements whole at data reload.
		return advancements.computeIfAbsent(id, key -> {
			try (InputStream in = ServerAdvancementManager.class.getResourceAsStream("/data/" + key.namespace() + "/advancement/" + key.path() + ".json")) {
				if (in == null)
					return null;
				var criteria = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("criteria");
				return new AdvancementHolder(key, List.copyOf(criteria.keySet()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}
