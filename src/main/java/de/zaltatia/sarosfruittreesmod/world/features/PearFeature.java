package de.zaltatia.sarosfruittreesmod.world.features;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;

import net.minecraft.util.RandomSource;

/**
 * Places trees as Apple1Feature does, with pears on every one.
 */
public class PearFeature extends Apple1Feature {
	@Override
	protected FruitLeaveBlock.FruitType getFruitType(RandomSource random) {
		return FruitLeaveBlock.FruitType.PEAR;
	}
}
