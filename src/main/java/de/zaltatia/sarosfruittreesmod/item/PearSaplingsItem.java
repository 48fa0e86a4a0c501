/*
 * A saplings item bound to the pear fruit type; planting itself is FruitSaplingsItem's.
 */
package de.zaltatia.sarosfruittreesmod.item;

import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;

public class PearSaplingsItem extends FruitSaplingsItem {
	public PearSaplingsItem(Properties properties) {
		super(properties, FruitSaplingBlock.FruitType.PEAR);
	}
}
