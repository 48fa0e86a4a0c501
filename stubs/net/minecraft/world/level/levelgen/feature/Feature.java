// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

public abstract class Feature<FC> {
	public Feature(Codec<FC> configurationCodec) {
	}

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
