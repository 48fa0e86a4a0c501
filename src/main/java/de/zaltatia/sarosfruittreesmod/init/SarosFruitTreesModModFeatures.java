/*
 * Registers ten world-generation feature instances under ids in the saros_fruit_trees_mod
 * namespace and stores each in a static field. There are five APPLE features, one PEAR, and four
 * ORANGEN or ORAGEN features. The fields are typed Feature<?> and stay null until registerFeatures
 * is called, so startup code must call it once before anything reads them.
 */
package de.zaltatia.sarosfruittreesmod.init;

import de.zaltatia.sarosfruittreesmod.world.features.Apple1Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Apple2Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Apple3Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Apple4Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Apple5Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Oragen2Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Orangen1Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Orangen3Feature;
import de.zaltatia.sarosfruittreesmod.world.features.Orangen4Feature;
import de.zaltatia.sarosfruittreesmod.world.features.PearFeature;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.feature.Feature;

public class SarosFruitTreesModModFeatures {
	public static Feature<?> APPLE_1;
	public static Feature<?> APPLE_2;
	public static Feature<?> APPLE_3;
	public static Feature<?> APPLE_4;
	public static Feature<?> APPLE_5;

	public static Feature<?> PEAR;

	public static Feature<?> ORANGEN_1;
	public static Feature<?> ORAGEN_2;
	public static Feature<?> ORANGEN_3;
	public static Feature<?> ORANGEN_4;

	/**
	 * Registry.register returns the instance it was given, so each field holds the same object
	 * that now sits in the feature registry.
	 */
	public static void registerFeatures() {
		APPLE_1 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "apple_1"), new Apple1Feature());
		APPLE_2 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "apple_2"), new Apple2Feature());
		APPLE_3 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "apple_3"), new Apple3Feature());
		APPLE_4 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "apple_4"), new Apple4Feature());
		APPLE_5 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "apple_5"), new Apple5Feature());

		PEAR = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "pear"), new PearFeature());

		ORANGEN_1 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "orangen_1"), new Orangen1Feature());
		// This one is registered under the path "oragen_2", not one starting with "orangen", so
		// anything that looks it up by id must use that exact spelling.
		ORAGEN_2 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "oragen_2"), new Oragen2Feature());
		ORANGEN_3 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "orangen_3"), new Orangen3Feature());
		ORANGEN_4 = Registry.register(BuiltInRegistries.FEATURE, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "orangen_4"), new Orangen4Feature());
	}
}
