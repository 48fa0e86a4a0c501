/*
 * Creates the mod's four blocks, registers them in the game's block registry and keeps each
 * instance in a public static field. The fields stay null until registerModBlocks runs. It must
 * run before item registration, because the items class wraps these fields in block items. Each
 * block starts from createSettings and then adds its own traits.
 */
package de.zaltatia.sarosfruittreesmod.init;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;
import de.zaltatia.sarosfruittreesmod.block.GoldenFarmlandBlock;
import de.zaltatia.sarosfruittreesmod.block.WormRemoverBlock;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class SarosFruitTreesModModBlocks {
	public static Block FRUIT_SAPLING;
	public static Block FRUIT_LEAVE;
	public static Block WORM_REMOVER;
	public static Block GOLDEN_FARMLAND;

	/**
	 * Returns fresh properties whose id is the block resource key in the saros_fruit_trees_mod
	 * namespace. The name must equal the path later given to Registry.register, e.g.
	 * "fruit_sapling" in both places.
	 */
	private static BlockBehaviour.Properties createSettings(String name) {
		Identifier id = Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", name);
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, id);
		return BlockBehaviour.Properties.of().setId(key);
	}

	public static void registerModBlocks() {
		// The sapling breaks instantly, has no collision and gets random ticks. Pistons destroy it
		// rather than push it. The three false lambdas keep it from blocking view, conducting
		// redstone or causing suffocation.
		FRUIT_SAPLING = Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "fruit_sapling"),
				new FruitSaplingBlock(
						createSettings("fruit_sapling")
								.mapColor(MapColor.PLANT).pushReaction(PushReaction.DESTROY).sound(SoundType.GRASS).instabreak().noCollision().noOcclusion().randomTicks()
								.isViewBlocking((bs, br, bp) -> false)
								.isRedstoneConductor((bs, br, bp) -> false)
								.isSuffocating((bs, br, bp) -> false)));
		FRUIT_LEAVE = Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "fruit_leave"),
				new FruitLeaveBlock(
						createSettings("fruit_leave")
								.mapColor(MapColor.PLANT).sound(SoundType.GRASS).strength(0.2F).noOcclusion()
								.isViewBlocking((bs, br, bp) -> false)
								.isSuffocating((bs, br, bp) -> false)));
		WORM_REMOVER = Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "worm_remover"),
				new WormRemoverBlock(
						createSettings("worm_remover")
								.sound(SoundType.GLASS).strength(0.3F).noOcclusion()
								.isViewBlocking((bs, br, bp) -> false)
								.isSuffocating((bs, br, bp) -> false)));
		// Unlike the other three, golden farmland keeps the default occlusion, view, redstone and
		// suffocation behaviour.
		GOLDEN_FARMLAND = Registry.register(BuiltInRegistries.BLOCK, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "golden_farmland"),
				new GoldenFarmlandBlock(createSettings("golden_farmland").mapColor(MapColor.DIRT).sound(SoundType.GRAVEL).strength(0.6F)));
	}
}
