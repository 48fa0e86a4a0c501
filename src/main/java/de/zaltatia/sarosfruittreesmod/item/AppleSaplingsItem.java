/*
 * A saplings item bound to the apple fruit type; planting itself is FruitSaplingsItem's.
 */
package de.zaltatia.sarosfruittreesmod.item;

import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;

public class AppleSaplingsItem extends FruitSaplingsItem {
	public AppleSaplingsItem(Properties properties) {
		super(properties, FruitSaplingBlock.FruitType.APPLE);
	}
}
