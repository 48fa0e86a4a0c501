/*
 * Creates and registers the mod's twelve items and keeps each in a public static field. Four are
 * block items wrapping the blocks from SarosFruitTreesModModBlocks; the other eight use custom
 * item classes. Each item gets its properties from createSettings and is stored through
 * registerItem, with the same name string passed to both so the key on the properties matches the
 * registry id.
 */
package de.zaltatia.sarosfruittreesmod.init;

import de.zaltatia.sarosfruittreesmod.item.AppleSaplingsItem;
import de.zaltatia.sarosfruittreesmod.item.LeafRemoverItem;
import de.zaltatia.sarosfruittreesmod.item.OrangeItem;
import de.zaltatia.sarosfruittreesmod.item.OrangesSaplingsItem;
import de.zaltatia.sarosfruittreesmod.item.PearItem;
import de.zaltatia.sarosfruittreesmod.item.PearSaplingsItem;
import de.zaltatia.sarosfruittreesmod.item.RottenAppleItem;
import de.zaltatia.sarosfruittreesmod.item.WormItem;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;

public class SarosFruitTreesModModItems {
	public static Item FRUIT_SAPLING;
	public static Item FRUIT_LEAVE;
	public static Item APPLE_SAPLINGS;
	public static Item ROTTEN_APPLE;
	public static Item WORM;
	public static Item WORM_REMOVER;
	public static Item GOLDEN_FARMLAND;
	public static Item ORANGES_SAPLINGS;
	public static Item ORANGE;
	public static Item PEAR;
	public static Item PEAR_SAPLINGS;
	public static Item LEAF_REMOVER;

	/**
	 * useItemDescriptionPrefix builds the name translation key from the item id, so "orange" gives
	 * item.saros_fruit_trees_mod.orange. Block items get the item prefix too, not the block one.
	 */
	private static Item.Properties createSettings(String name) {
		Identifier id = Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", name);
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id);
		return new Item.Properties().useItemDescriptionPrefix().setId(key);
	}

	/**
	 * Registers the item under the namespaced path and returns it, so each field can be assigned
	 * in one step.
	 */
	private static Item registerItem(String name, Item item) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", name), item);
	}

	public static void registerModItems() {
		// The four BlockItem lines read the block fields, which are null until registerModBlocks
		// has run, so block registration must come first.
		FRUIT_SAPLING = registerItem("fruit_sapling", new BlockItem(SarosFruitTreesModModBlocks.FRUIT_SAPLING, createSettings("fruit_sapling")));
		FRUIT_LEAVE = registerItem("fruit_leave", new BlockItem(SarosFruitTreesModModBlocks.FRUIT_LEAVE, createSettings("fruit_leave")));
		APPLE_SAPLINGS = registerItem("apple_saplings", new AppleSaplingsItem(createSettings("apple_saplings")));
		ROTTEN_APPLE = registerItem("rotten_apple", new RottenAppleItem(createSettings("rotten_apple")));
		WORM = registerItem("worm", new WormItem(createSettings("worm")));
		WORM_REMOVER = registerItem("worm_remover", new BlockItem(SarosFruitTreesModModBlocks.WORM_REMOVER, createSettings("worm_remover")));
		GOLDEN_FARMLAND = registerItem("golden_farmland", new BlockItem(SarosFruitTreesModModBlocks.GOLDEN_FARMLAND, createSettings("golden_farmland")));
		ORANGES_SAPLINGS = registerItem("oranges_saplings", new OrangesSaplingsItem(createSettings("oranges_saplings")));
		ORANGE = registerItem("orange", new OrangeItem(createSettings("orange")));
		PEAR = registerItem("pear", new PearItem(createSettings("pear")));
		PEAR_SAPLINGS = registerItem("pear_saplings", new PearSaplingsItem(createSettings("pear_saplings")));
		LEAF_REMOVER = registerItem("leaf_remover", new LeafRemoverItem(createSettings("leaf_remover")));
	}
}
