package de.zaltatia.sarosfruittreesmod.world.features;

/**
 * Places apple trees as Apple1Feature does, under its own feature id.
 */
public class Apple2Feature extends Apple1Feature {
}
