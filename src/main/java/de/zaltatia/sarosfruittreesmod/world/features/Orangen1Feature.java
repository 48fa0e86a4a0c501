/*
 * Places rare groups of orange trees on overworld grass from one fixed template, whose name comes
 * from getTemplateName. place loads the template on its first call into a field and reuses it
 * afterwards. It rolls a 0.3 percent chance, then stamps the template on grass tops around one
 * random column inside the origin's 16 by 16 square, with group size and offsets from
 * WorldGenTreeHelper. For each stamped tree, waterlogged leaves in a box above it are cleared,
 * fruit leaves are set to ORANGE and leaf connections are fixed, and then waterlogging is cleared
 * a second time.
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

public class Orangen1Feature extends Feature<NoneFeatureConfiguration> {
	/**
	 * In dimensions other than the overworld, place returns false at once.
	 */
	private final Set<ResourceKey<Level>> generate_dimensions = Set.of(Level.OVERWORLD);
	private final List<Block> base_blocks = List.of(Blocks.GRASS_BLOCK);

	/**
	 * This field is shared by all calls: it stays null until a lookup succeeds and is then reused,
	 * while a failed lookup leaves it null so that the next call tries again.
	 */
	private StructureTemplate template = null;

	public Orangen1Feature() {
		super(NoneFeatureConfiguration.CODEC);
	}

	@Override
	public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
		if (!generate_dimensions.contains(context.level().getLevel().dimension()))
			return false;
		if (template == null)
			template = context.level().getLevel().getStructureManager()
					.getOrCreate(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", getTemplateName()));

		if (template == null)
			return false;
		boolean anyPlaced = false;
		// Draws fall in 1..1000000 against a limit of 3000, giving 0.3 percent odds per call.
		if (context.random().nextInt((int) 1e6) + 1 <= (int) Math.round(.3 * 1e4)) {
			int count = WorldGenTreeHelper.getTreeGroupSize(context.random());
			int baseX = context.origin().getX() + context.random().nextInt(16);
			int baseZ = context.origin().getZ() + context.random().nextInt(16);
			for (int a = 0; a < count; a++) {
				int[] offset = WorldGenTreeHelper.getVeinOffset(context.random(), a, count);
				int i = baseX + offset[0];
				int k = baseZ + offset[1];
				// Trees whose offset falls outside origin..origin+15 are dropped, not moved, so
				// the group can come out smaller than count.
				if (i < context.origin().getX() || i > context.origin().getX() + 15)
					continue;
				if (k < context.origin().getZ() || k > context.origin().getZ() + 15)
					continue;
				// Subtracting one from the WORLD_SURFACE_WG height gives the top block of the
				// column, which must be grass.
				int j = context.level().getHeight(Heightmap.Types.WORLD_SURFACE_WG, i, k) - 1;
				if (base_blocks.contains(context.level().getBlockState(new BlockPos(i, j, k)).getBlock())) {
					BlockPos spawnTo = new BlockPos(i, j, k);
					// A template placement that does not report success is neither fixed up nor
					// counted.
					if (template.placeInWorld(context.level(), spawnTo, spawnTo,
							StructureHelper.createImprovedSettings(context.random()),
							context.random(), 2)) {
						// Every tree from this feature gets ORANGE, and no random value is drawn
						// for it.
						FruitLeaveBlock.FruitType fruitType = FruitLeaveBlock.FruitType.ORANGE;
						// This scan covers 9 by 9 by 9 = 729 positions from the base block upward,
						// four blocks to each side.
						for (int dx2 = -4; dx2 <= 4; dx2++) {
							for (int dy2 = 0; dy2 <= 8; dy2++) {
								for (int dz2 = -4; dz2 <= 4; dz2++) {
									BlockPos lp = BlockPos.containing(i + dx2, j + dy2, k + dz2);
									BlockState st = context.level().getBlockState(lp);
									// getValue would throw for a state that lacks WATERLOGGED, so
									// hasProperty guards it.
									if ((st.getBlock() instanceof LeavesBlock
											|| st.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
											&& st.hasProperty(BlockStateProperties.WATERLOGGED)
											&& st.getValue(BlockStateProperties.WATERLOGGED)) {
										context.level().setBlock(lp, st.setValue(BlockStateProperties.WATERLOGGED, false), 3);
									}
								}
							}
						}
						// The helpers use the same reach of 4 sideways and 8 up as the scan boxes.
						WorldGenTreeHelper.updateFruitLeaveBlocks(context.level(), i, j, k, 4, 8, fruitType);
						WorldGenTreeHelper.updateLeafConnections(context.level(), i, j, k, 4, 8);
						// This scan repeats after the helpers, so the box ends with no waterlogged
						// leaves, whatever the helpers changed.
						for (int dx2 = -4; dx2 <= 4; dx2++) {
							for (int dy2 = 0; dy2 <= 8; dy2++) {
								for (int dz2 = -4; dz2 <= 4; dz2++) {
									BlockPos lp = BlockPos.containing(i + dx2, j + dy2, k + dz2);
									BlockState st = context.level().getBlockState(lp);
									if ((st.getBlock() instanceof LeavesBlock
											|| st.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
											&& st.hasProperty(BlockStateProperties.WATERLOGGED)
											&& st.getValue(BlockStateProperties.WATERLOGGED)) {
										context.level().setBlock(lp, st.setValue(BlockStateProperties.WATERLOGGED, false), 3);
									}
								}
							}
						}
						anyPlaced = true;
					}
				}
			}
		}
		// The result is true if at least one tree of the group was placed.
		return anyPlaced;
	}

	/**
	 * The template this feature places.
	 */
	protected String getTemplateName() {
		// An override changes which template is loaded, but only before the first successful call
		// fills the cached field.
		return "obaum1";
	}
}
