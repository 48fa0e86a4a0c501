// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.flag;

public class FeatureFlags {
	public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet();
}
