/*
 * Places rare groups of fruit trees on overworld grass, using a structure template whose name
 * WorldGenTreeHelper picks at random on each call. place rolls a 0.3 percent chance and gets a
 * group size and per-tree offsets around one random column. It stamps the template on each grass
 * top that lies inside the origin's 16 by 16 square. After each successful stamp it clears
 * waterlogged leaves in a box above the tree, has the helper set fruit leaves to the type from
 * getFruitType and fix leaf connections, then clears waterlogging again.
 */
package de.zaltatia.sarosfruittreesmod.world.features;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.util.StructureHelper;
import de.zaltatia.sarosfruittreesmod.util.WorldGenTreeHelper;

import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class Apple1Feature extends Feature<NoneFeatureConfiguration> {
	/**
	 * Only the overworld passes; in any other dimension place returns false before any random
	 * value is drawn.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.OVERWORLD);
	/**
	 * The topmost block of a column must be one of these, so columns topped by sand, stone or
	 * water are skipped.
	 */
	private final List<Block> base_blocks = List.of(Blocks.GRASS_BLOCK);

	public Apple1Feature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.level().getLevel().dimension()))
			return false;
		// The template is looked up anew on every call, since the random name can differ each
		// time; a null template ends the call with false.
		String structureName = WorldGenTreeHelper.getRandomTreeStructureName(context.random());
		StructureTemplate template = context.level().getLevel().getStructureManager()
				.getOrCreate(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", structureName));
		if (template == null)
			return false;
		boolean anyPlaced = false;
		// nextInt(1000000) + 1 spans 1..1000000 and the limit rounds .3 * 1e4 to 3000, so a group
		// is tried with odds of 3000 in 1000000, or 0.3 percent.
		if (context.random().nextInt((int) 1e6) + 1 <= (int) Math.round(.3 * 1e4)) {
			int count = WorldGenTreeHelper.getTreeGroupSize(context.random());
			// The group centre lies 0 to 15 blocks from the origin on each axis; for example,
			// origin x 32 with a roll of 7 gives baseX 39.
			int baseX = context.origin().getX() + context.random().nextInt(16);
			int baseZ = context.origin().getZ() + context.random().nextInt(16);
			for (int a = 0; a < count; a++) {
				int[] offset = WorldGenTreeHelper.getVeinOffset(context.random(), a, count);
				int i = baseX + offset[0];
				int k = baseZ + offset[1];
				// Offsets that leave the span origin..origin+15 are skipped rather than clamped,
				// so a group near an edge can place fewer than count trees; with origin x 32, i =
				// 48 is dropped.
				if (i < context.origin().getX() || i > context.origin().getX() + 15)
					continue;
				if (k < context.origin().getZ() || k > context.origin().getZ() + 15)
					continue;
				// WORLD_SURFACE_WG gives the first free y above the column, so subtracting one
				// selects the top block itself.
				int j = context.level().getHeight(Heightmap.Types.WORLD_SURFACE_WG, i, k) - 1;
				if (base_blocks.contains(context.level().getBlockState(new BlockPos(i, j, k)).getBlock())) {
					BlockPos spawnTo = new BlockPos(i, j, k);
					// Flag 2 sends the blocks to clients without neighbour updates, and only a
					// placement that reports success gets the fix-ups and counts as placed.
					if (template.placeInWorld(context.level(), spawnTo, spawnTo,
							StructureHelper.createImprovedSettings(context.random()),
							context.random(), 2)) {
						FruitLeaveBlock.FruitType fruitType = getFruitType(context.random());
						// Clear waterlogging from leaves after structure placement
						for (int dx2 = -4; dx2 <= 4; dx2++) {
							for (int dy2 = 0; dy2 <= 8; dy2++) {
								for (int dz2 = -4; dz2 <= 4; dz2++) {
									// The box covers 9 by 9 by 9 = 729 positions, four blocks to
									// each side of the base column and from the base block up to
									// eight above it.
									BlockPos lp = BlockPos.containing(i + dx2, j + dy2, k + dz2);
									BlockState st = context.level().getBlockState(lp);
									// hasProperty is tested first because getValue throws for a
									// state without WATERLOGGED; flag 3 updates neighbours and
									// clients.
									if ((st.getBlock() instanceof LeavesBlock
											|| st.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
											&& st.hasProperty(BlockStateProperties.WATERLOGGED)
											&& st.getValue(BlockStateProperties.WATERLOGGED)) {
										context.level().setBlock(lp,
												st.setValue(BlockStateProperties.WATERLOGGED, false),
												3);
									}
								}
							}
						}
						// Both helpers get the same 4 and 8 reach as the scan boxes, so they act
						// on the region that is cleaned.
						WorldGenTreeHelper.updateFruitLeaveBlocks(context.level(), i, j, k, 4, 8, fruitType);
						WorldGenTreeHelper.updateLeafConnections(context.level(), i, j, k, 4, 8);
						// Post-update cleanup to ensure no waterlogged leaves remain
						for (int dx2 = -4; dx2 <= 4; dx2++) {
							for (int dy2 = 0; dy2 <= 8; dy2++) {
								for (int dz2 = -4; dz2 <= 4; dz2++) {
									BlockPos lp = BlockPos.containing(i + dx2, j + dy2, k + dz2);
									BlockState st = context.level().getBlockState(lp);
									if ((st.getBlock() instanceof LeavesBlock
											|| st.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
											&& st.hasProperty(BlockStateProperties.WATERLOGGED)
											&& st.getValue(BlockStateProperties.WATERLOGGED)) {
										context.level().setBlock(lp,
												st.setValue(BlockStateProperties.WATERLOGGED, false),
												3);
									}
								}
							}
						}
						// One successful tree is enough for place to return true.
						anyPlaced = true;
					}
				}
			}
		}
		return anyPlaced;
	}

	/**
	 * The fruit type of one placed tree; this feature draws it at random.
	 */
	protected FruitLeaveBlock.FruitType getFruitType(RandomSource random) {
		// This is called once per placed tree, so with this default the trees of one group can
		// differ in fruit.
		return WorldGenTreeHelper.getRandomFruitType(random);
	}
}
