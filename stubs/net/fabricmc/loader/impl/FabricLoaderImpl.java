// Stand-in of Fabric Loader for the mod's build and tests; not Fabric.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.world.item.Items;

/**
 * Reads fabric.mod.json from the classpath, creates each main entrypoint and calls onInitialize,
 * then each client entrypoint and onInitializeClient. Registries are global, so this runs once.
 */
public class FabricLoaderImpl {
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		Objects.requireNonNull(Items.AIR); // the game's own blocks and items come first
		try (Reader reader = new InputStreamReader(FabricLoaderImpl.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
			for (JsonElement main : entrypoints.getAsJsonArray("main"))
				((ModInitializer) create(main.getAsString())).onInitialize();
			for (JsonElement client : entrypoints.getAsJsonArray("client"))
				((ClientModInitializer) create(client.getAsString())).onInitializeClient();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + className, e);
		}
	}
}
