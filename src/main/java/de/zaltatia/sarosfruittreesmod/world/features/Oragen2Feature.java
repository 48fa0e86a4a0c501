package de.zaltatia.sarosfruittreesmod.world.features;

/**
 * Places orange trees as Orangen1Feature does, from the template "obaum2".
 */
public class Oragen2Feature extends Orangen1Feature {
	@Override
	protected String getTemplateName() {
		return "obaum2";
	}
}
