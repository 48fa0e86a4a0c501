/*
 * A saplings item bound to the orange fruit type; planting itself is FruitSaplingsItem's.
 */
package de.zaltatia.sarosfruittreesmod.item;

import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;

public class OrangesSaplingsItem extends FruitSaplingsItem {
	public OrangesSaplingsItem(Properties properties) {
		super(properties, FruitSaplingBlock.FruitType.ORANGE);
	}
}
