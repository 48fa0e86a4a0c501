// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.util;

import java.util.Random;

@SuppressWarnings("serial")
public class RandomSource extends Random {
	private RandomSource(long seed) {
		super(seed);
	}

	public static RandomSource create(long seed) {
		return new RandomSource(seed);
	}
}
