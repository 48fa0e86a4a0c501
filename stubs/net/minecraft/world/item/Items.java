// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = registerBlockItems(Blocks.AIR);
	public static final Item APPLE = register("apple");
	public static final Item GOLDEN_APPLE = register("golden_apple");
	public static final Item BONE_MEAL = register("bone_meal");
	public static final Item WHEAT_SEEDS = register("wheat_seeds");

	/** Every block of the game gets its block item under the block's id. */
	private static Item registerBlockItems(Block air) {
		for (Identifier id : BuiltInRegistries.BLOCK.keySet())
			if (id.namespace().equals("minecraft"))
				Registry.register(BuiltInRegistries.ITEM, id, new BlockItem(BuiltInRegistries.BLOCK.get(id), new Item.Properties()));
		return air.asItem();
	}

	private static Item register(String name) {
		return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name), new Item(new Item.Properties()));
	}
}
