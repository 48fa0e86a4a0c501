package de.zaltatia.sarosfruittreesmod.world.features;

/**
 * Places orange trees as Orangen3Feature does, from the template "obaum4".
 */
public class Orangen4Feature extends Orangen3Feature {
	@Override
	protected String getTemplateName() {
		return "obaum4";
	}
}
