// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack getMainHandItem() {
		return ItemStack.EMPTY;
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getMainHandItem();
	}
}
