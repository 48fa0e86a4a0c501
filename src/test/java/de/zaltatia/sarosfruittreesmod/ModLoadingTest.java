/*
 * JUnit tests of what loading set up: the mod's block, item and feature ids in registration order,
 * the worm menu type, both network receivers, the single use-block listener, the creative tab's
 * title, icon and ten entries, and when queueServerWork runs its work.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModTabs;
import de.zaltatia.sarosfruittreesmod.world.inventory.WormGUIMenu;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** Loading, the creative tab and the delayed work queue. */
class ModLoadingTest extends StandInTestBase {
	private static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(SarosFruitTreesModMod.MODID, path);
	}

	/**
	 * Keeps registry order and drops other namespaces, so the lists below check order as well as
	 * content.
	 */
	private static List<String> modIds(Registry<?> registry) {
		return registry.keySet().stream().filter(i -> i.namespace().equals(SarosFruitTreesModMod.MODID)).map(Identifier::path).toList();
	}

	@Test
	void loadingThroughFabricModJsonRegistersTheModsContent() {
		assertEquals(List.of("fruit_sapling", "fruit_leave", "worm_remover", "golden_farmland"), modIds(BuiltInRegistries.BLOCK));
		// Twelve item ids against the tab's ten entries: fruit_sapling and fruit_leave are
		// registered items that the tab does not show.
		assertEquals(List.of("fruit_sapling", "fruit_leave", "apple_saplings", "rotten_apple", "worm", "worm_remover", "golden_farmland",
				"oranges_saplings", "orange", "pear", "pear_saplings", "leaf_remover"), modIds(BuiltInRegistries.ITEM));
		assertEquals(List.of("apple_1", "apple_2", "apple_3", "apple_4", "apple_5", "pear", "orangen_1", "oragen_2", "orangen_3", "orangen_4"),
				modIds(BuiltInRegistries.FEATURE));
		assertTrue(BuiltInRegistries.MENU.get(id("worm_gui")).create(1, player.getInventory()) instanceof WormGUIMenu);
		assertTrue(ServerPlayNetworking.getGlobalReceivers().contains(id("worm_button_message")));
		assertTrue(ClientPlayNetworking.getGlobalReceivers().contains(id("worm_gui_button")));
		// Exactly one listener on the use-block event, so a second registration anywhere fails
		// this.
		assertEquals(1, UseBlockCallback.EVENT.listeners().size());
		// Block items are the ones registered for their blocks.
		assertEquals(SarosFruitTreesModModItems.WORM_REMOVER, BuiltInRegistries.BLOCK.get(id("worm_remover")).asItem());
	}

	@Test
	void creativeTabShowsItsTenEntriesInOrderWithItsEnglishTitle() {
		CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id("saros_fruit_mod"));
		assertEquals(SarosFruitTreesModModTabs.SAROS_FRUIT_MOD_TAB, tab);
		assertEquals("Saro's Fruit Trees", tab.getDisplayName().getString());
		assertEquals(SarosFruitTreesModModItems.APPLE_SAPLINGS, tab.getIconItem().getItem());
		// Hover names are read in display order and compared with English strings, so both order
		// and translations are checked.
		List<String> names = tab.getDisplayItems().stream().map(ItemStack::getHoverName).map(c -> c.getString()).toList();
		assertEquals(List.of("Apple Saplings", "Rotten Apple", "Worm", "Worm Remover", "Golden Farmland", "Oranges Saplings", "Orange", "Pear",
				"Pear Saplings", "Leaf Remover"), names);
	}

	@Test
	void queuedWorkRunsAtTheEndOfTheNthTickAndWorkItQueuesWaitsItsOwnTurn() {
		List<String> ran = new ArrayList<>();
		// Work at delay 3 queues more work at delay 1 while it runs.
		SarosFruitTreesModMod.queueServerWork(3, () -> {
			ran.add("three");
			SarosFruitTreesModMod.queueServerWork(1, () -> ran.add("queued by three"));
		});
		SarosFruitTreesModMod.queueServerWork(0, () -> ran.add("zero"));
		tick(1);
		// After tick 1 only delay 0 has run; delay 3 runs after tick 3 and the work it queued
		// after tick 4, not within tick 3.
		assertEquals(List.of("zero"), ran);
		tick(1);
		assertEquals(List.of("zero"), ran);
		tick(1);
		assertEquals(List.of("zero", "three"), ran);
		tick(1);
		assertEquals(List.of("zero", "three", "queued by three"), ran);
		// Five more ticks add nothing: each queued piece runs once.
		tick(5);
		assertEquals(3, ran.size());
	}
}
