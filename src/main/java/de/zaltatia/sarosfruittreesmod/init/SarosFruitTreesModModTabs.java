/*
 * Registers one creative tab in the top row, first column. It has a translated title and the apple
 * saplings item as its icon, and it lists ten of the mod's items.
 */
package de.zaltatia.sarosfruittreesmod.init;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class SarosFruitTreesModModTabs {
	public static CreativeModeTab SAROS_FRUIT_MOD_TAB;

	public static void registerTabs() {
		// The icon and displayItems lambdas run later, when the tab is shown or filled. The item
		// fields therefore only need to be set by then, not when this call is made.
		SAROS_FRUIT_MOD_TAB = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "saros_fruit_mod"), CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0).title(Component.translatable("item_group.saros_fruit_trees_mod.saros_fruit_mod")).icon(() -> new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS))
				.displayItems((parameters, output) -> {
					// Items appear in the order they are accepted. Block entries use asItem to get
					// the block item registered for that block.
					output.accept(SarosFruitTreesModModItems.APPLE_SAPLINGS);
					output.accept(SarosFruitTreesModModItems.ROTTEN_APPLE);
					output.accept(SarosFruitTreesModModItems.WORM);
					output.accept(SarosFruitTreesModModBlocks.WORM_REMOVER.asItem());
					output.accept(SarosFruitTreesModModBlocks.GOLDEN_FARMLAND.asItem());
					output.accept(SarosFruitTreesModModItems.ORANGES_SAPLINGS);
					output.accept(SarosFruitTreesModModItems.ORANGE);
					output.accept(SarosFruitTreesModModItems.PEAR);
					output.accept(SarosFruitTreesModModItems.PEAR_SAPLINGS);
					output.accept(SarosFruitTreesModModItems.LEAF_REMOVER);
				}).build());
	}
}
