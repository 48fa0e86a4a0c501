// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = register("air", Block::new);
	public static final Block GRASS_BLOCK = register("grass_block", Block::new);
	public static final Block DIRT = register("dirt", Block::new);
	public static final Block GLASS = register("glass", Block::new);
	public static final Block OAK_LOG = register("oak_log", Block::new);
	public static final Block OAK_LEAVES = register("oak_leaves", properties -> new LeavesBlock(0.01F, properties));
	public static final Block OAK_SAPLING = register("oak_sapling", Block::new);
	public static final Block COMPOSTER = register("composter", Block::new);
	public static final Block STRUCTURE_BLOCK = register("structure_block", Block::new);

	/**
	 * Every block gets default properties in this stub, so glass and oak leaves occlude and
	 * neither leaves nor sapling tick randomly, unlike the game.
	 */
	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
		Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
		return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
	}
}
