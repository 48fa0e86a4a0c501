// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	public int selected;

	public Inventory() {
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	/** Adds to a stack of the same item, else to the first empty slot; false when there is no room. */
	public boolean add(ItemStack stack) {
		for (ItemStack slot : items) {
			if (!slot.isEmpty() && slot.getItem() == stack.getItem() && slot.getCount() + stack.getCount() <= 64) {
				slot.setCount(slot.getCount() + stack.getCount());
				stack.setCount(0);
				return true;
			}
		}
		for (int i = 0; i < items.length; i++) {
			if (items[i].isEmpty()) {
				items[i] = new ItemStack(stack.getItem(), stack.getCount());
				stack.setCount(0);
				return true;
			}
		}
		return false;
	}
}
