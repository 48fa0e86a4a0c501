/*
 * A plain item that only sets a stack size of 64 and uncommon rarity.
 */
package de.zaltatia.sarosfruittreesmod.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WormItem extends Item {
    public WormItem(Properties properties) {
        super(properties.stacksTo(64).rarity(Rarity.UNCOMMON));
    }
}
