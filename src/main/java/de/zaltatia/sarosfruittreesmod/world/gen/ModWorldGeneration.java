/*
 * Adds the mod's fruit-tree features to world generation through the Fabric biome modification
 * API. One static method builds three biome selectors, then makes ten addFeature calls, all with
 * the same generation step. Five apple variants and four orange variants go into two biomes that
 * both fruits share, and one pear feature goes into four biomes. Each feature is named by a key
 * built from the mod namespace plus a path string.
 */
package de.zaltatia.sarosfruittreesmod.world.gen;

import de.zaltatia.sarosfruittreesmod.SarosFruitTreesModMod;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1972;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ModWorldGeneration {
    /**
     * Keeps no state, so every call submits all ten biome modifications again.
     */
    public static void registerWorldGeneration() {
        // The apple and orange selectors below list the same two biome keys, so both fruits share
        // their biomes. The pear selector lists those two keys plus two more. includeByKey matches
        // a biome whose key equals any listed one.
        SarosFruitTreesModMod.LOGGER.info("Registering world generation for Saro's Fruit Trees Mod");
        
        // Apple tree biomes
        Predicate<BiomeSelectionContext> appleBiomes = 
            BiomeSelectors.includeByKey(class_1972.field_9409, class_1972.field_9451);
        
        // Orange tree biomes
        Predicate<BiomeSelectionContext> orangeBiomes = 
            BiomeSelectors.includeByKey(class_1972.field_9409, class_1972.field_9451);
        
        // Pear tree biomes
        Predicate<BiomeSelectionContext> pearBiomes = 
            BiomeSelectors.includeByKey(class_1972.field_9409, class_1972.field_9451, 
                class_1972.field_9414, class_1972.field_34470);
        
        // Add apple trees to biomes
        BiomeModifications.addFeature(
            appleBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "apple_tree"))
        );
        // Each variant is a separate call with its own key, so each variant becomes its own
        // feature in the selected biomes. A variant is not picked from a shared pool.
        BiomeModifications.addFeature(
            appleBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "apple_tree_2"))
        );
        BiomeModifications.addFeature(
            appleBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "apple_tree_3"))
        );
        // The path strings must match exactly, because each key is built only from the namespace
        // and the path.
        BiomeModifications.addFeature(
            appleBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "apple_tree_4"))
        );
        // The fifth and last apple variant, added with the same selector and step as the other
        // four.
        BiomeModifications.addFeature(
            appleBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "apple_tree_5"))
        );
        
        // Add orange trees to biomes
        BiomeModifications.addFeature(
            orangeBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "orange_tree"))
        );
        // The orange calls follow the apple pattern, with four variants instead of five.
        BiomeModifications.addFeature(
            orangeBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "orange_tree_2"))
        );
        BiomeModifications.addFeature(
            orangeBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "orange_tree_3"))
        );
        // After this last orange variant, pear gets a single feature, placed through the wider
        // four-biome selector.
        BiomeModifications.addFeature(
            orangeBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "orange_tree_4"))
        );
        
        // Add pear trees to biomes
        BiomeModifications.addFeature(
            pearBiomes,
            class_2893.class_2895.field_13178,
            class_5321.method_29179(class_7924.field_41245, 
                new class_2960("saros_fruit_trees_mod", "pear_tree"))
        );
    }
}
