/*
 * Registers the mod's blocks, items, menus, world-gen features, creative tabs, client-to-server
 * packets and block interaction handler at startup, then adds the fruit tree placed features to
 * vanilla biomes. It also runs a small delayed-task scheduler on the server tick. Other code calls
 * queueServerWork with a tick count and a Runnable. The end-of-tick listener counts each entry
 * down and runs it once its count reaches zero.
 */
package de.zaltatia.sarosfruittreesmod;

import de.zaltatia.sarosfruittreesmod.events.BlockInteractionHandler;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModFeatures;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModMenus;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModTabs;
import de.zaltatia.sarosfruittreesmod.network.ModNetwork;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SarosFruitTreesModMod implements ModInitializer {
	public static final Logger LOGGER = LogManager.getLogger(SarosFruitTreesModMod.class);
	public static final String MODID = "saros_fruit_trees_mod";

	/**
	 * Each entry pairs an action with its remaining ticks, and the tick listener changes the value
	 * in place on every tick. A concurrent queue allows entries to be added while the listener is
	 * iterating, without a ConcurrentModificationException.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	@Override
	public void onInitialize() {
		SarosFruitTreesModModBlocks.registerModBlocks();
		SarosFruitTreesModModItems.registerModItems();
		SarosFruitTreesModModMenus.registerMenus();
		SarosFruitTreesModModFeatures.registerFeatures();
		SarosFruitTreesModModTabs.registerTabs();

		ModNetwork.registerC2SPackets();

		BlockInteractionHandler.register();

		registerBiomeModifications();

		// At the end of every server tick, each entry's count drops by one, and an entry at zero
		// or below is due. Example: queueServerWork(2, r) leaves 1 after the first tick and runs r
		// after the second; a count of 0 or less runs after the first tick.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// Due actions are gathered first and run only after the queue iteration ends. Work
			// queued by a running action is therefore first counted down on the next tick.
			actions.forEach(e -> e.getKey().run());
			// remove matches entries by equals, which for SimpleEntry compares both the action and
			// the current count.
			actions.forEach(workQueue::remove);
		});
	}

	/**
	 * Adds each placed feature from this mod's namespace to forest and plains in the
	 * surface-structures decoration step, and the pear feature also to flower forest and meadow.
	 * Features are referenced only by key, so a name has an effect only if a placed feature with
	 * that id exists when biomes are modified.
	 */
	private void registerBiomeModifications() {
		String[] appleFeatures = {
				"apple_1", "apple_2", "apple_3", "apple_4", "apple_5"
		};

		for (String feature : appleFeatures) {
			ResourceKey<PlacedFeature> key = ResourceKey.create(
					Registries.PLACED_FEATURE,
					Identifier.fromNamespaceAndPath(MODID, feature));

			BiomeModifications.addFeature(
					BiomeSelectors.includeByKey(Biomes.FOREST, Biomes.PLAINS),
					GenerationStep.Decoration.SURFACE_STRUCTURES,
					key);
		}

		String[] orangeFeatures = {
				"orangen_1", "oragen_2", "orangen_3", "orangen_4"
		};

		for (String feature : orangeFeatures) {
			ResourceKey<PlacedFeature> key = ResourceKey.create(
					Registries.PLACED_FEATURE,
					Identifier.fromNamespaceAndPath(MODID, feature));

			BiomeModifications.addFeature(
					BiomeSelectors.includeByKey(Biomes.FOREST, Biomes.PLAINS),
					GenerationStep.Decoration.SURFACE_STRUCTURES,
					key);
		}

		ResourceKey<PlacedFeature> pearKey = ResourceKey.create(
				Registries.PLACED_FEATURE,
				Identifier.fromNamespaceAndPath(MODID, "pear"));

		BiomeModifications.addFeature(
				BiomeSelectors.includeByKey(
						Biomes.FOREST,
						Biomes.PLAINS,
						Biomes.FLOWER_FOREST,
						Biomes.MEADOW),
				GenerationStep.Decoration.SURFACE_STRUCTURES,
				pearKey);
	}

	/**
	 * tick is the number of server ticks to wait. The action runs on the server thread inside the
	 * tick listener, once the count has been decremented to zero or below.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}
}
