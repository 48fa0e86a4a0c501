// Stand-in of Fabric API for the mod's build and tests; not Fabric.
package net.fabricmc.fabric.api.biome.v1;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeModifications {
	private record Addition(Predicate<BiomeSelectionContext> selector, ResourceKey<PlacedFeature> key) {
	}

	private static final List<Addition> ADDITIONS = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
		ADDITIONS.add(new Addition(selector, placedFeatureKey));
	}

	/** Host: the placed features that the additions give to a biome, in the order they were added. */
	public static List<ResourceKey<PlacedFeature>> getFeatures(ResourceKey<Biome> biome) {
		return ADDITIONS.stream().filter(a -> a.selector().test(() -> biome)).map(Addition::key).toList();
	}

	/** Host: the placed feature file names a configured feature file, whose type names the registered feature. */
	public static Feature<?> resolve(ResourceKey<PlacedFeature> key) {
		JsonObject placed = read(key.location(), "placed_feature");
		JsonObject configured = read(Identifier.tryParse(placed.get("feature").getAsString()), "configured_feature");
		return BuiltInRegistries.FEATURE.get(Identifier.tryParse(configured.get("type").getAsString()));
	}

	/** Host: decorates one chunk of a world in the given biome; returns how many features placed something. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static int decorate(ServerLevel level, ResourceKey<Biome> biome, int chunkX, int chunkZ) {
		int placed = 0;
		List<ResourceKey<PlacedFeature>> keys = getFeatures(biome);
		for (int i = 0; i < keys.size(); i++) {
			RandomSource random = RandomSource.create(level.getSeed() + chunkX * 341873128712L + chunkZ * 132897987541L + i);
			Feature feature = resolve(keys.get(i));
			if (feature.place(new FeaturePlaceContext<>(level, random, new BlockPos(chunkX * 16, 0, chunkZ * 16))))
				placed++;
		}
		return placed;
	}

	private static JsonObject read(Identifier id, String kind) {
		String path = "/data/" + id.namespace() + "/worldgen/" + kind + "/" + id.path() + ".json";
		try (InputStream in = BiomeModifications.class.getResourceAsStream(path)) {
			if (in == null)
				throw new IllegalStateException("Missing " + path);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
