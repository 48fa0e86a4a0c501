/*
 * Defines an item that stacks to 64, shows uncommon rarity, and always takes 32 ticks to use,
 * whoever uses it.
 */
package de.zaltatia.sarosfruittreesmod.item;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class RottenAppleItem extends Item {
    public RottenAppleItem(Properties properties) {
        super(properties.stacksTo(64).rarity(Rarity.UNCOMMON));
    }

    @Override
    public int getUseDuration(ItemStack itemstack, LivingEntity entity) {
        return 32;
    }
}
