package de.zaltatia.sarosfruittreesmod.world.features;

/**
 * Places apple trees as Apple1Feature does, under its own feature id.
 */
public class Apple5Feature extends Apple1Feature {
}
