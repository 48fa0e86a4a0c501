// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
	static final Map<Block, Item> BY_BLOCK = new HashMap<>();
	private final boolean itemDescriptionPrefix;

	public Item(Properties properties) {
		this.itemDescriptionPrefix = properties.itemDescriptionPrefix;
	}

	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 0;
	}

	/** "item.<namespace>.<path>"; a block item without the item prefix uses "block." instead. */
	public String getDescriptionId() {
		Identifier id = BuiltInRegistries.ITEM.getKey(this);
		return (this instanceof BlockItem && !itemDescriptionPrefix ? "block." : "item.") + id.namespace() + "." + id.path();
	}

	@Override
	public String toString() {
		return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
	}

	public static class Properties {
		private boolean itemDescriptionPrefix;

		/**
		 * In this stub stacksTo, rarity and setId ignore their argument, where the game sets the
		 * maximum stack size, the rarity and the item's id.
		 */
		public Properties stacksTo(int maxStackSize) {
			return this;
		}

		public Properties rarity(Rarity rarity) {
			return this;
		}

		public Properties useItemDescriptionPrefix() {
			itemDescriptionPrefix = true;
			return this;
		}

		public Properties setId(ResourceKey<Item> key) {
			return this;
		}
	}
}
