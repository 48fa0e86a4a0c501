/*
 * Grows an apple tree on the server. The sapling becomes air, and a randomly chosen tree template
 * is loaded, falling back through baum1 to baum5 if it is null. The template is placed with
 * structure blocks stripped out. Leaves in a 9×9×9 box above the sapling are then un-waterlogged,
 * and TreeStructureHelper converts them to apple fruit leaves and refreshes leaf connections.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.util.TreeStructureHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class AppleTreeGrowthProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Entferne Setzling und platziere eine zufällige Baumstruktur
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		if (world instanceof ServerLevel serverLevel) {
			// Passes false, false to the helper; the golden and orange procedures call it with
			// true in the first and second slot respectively.
			String selectedName = TreeStructureHelper.getRandomTreeStructureName(serverLevel, false, false);
			StructureTemplate template = serverLevel.getStructureManager().getOrCreate(Identifier.tryParse("saros_fruit_trees_mod:" + selectedName));
			if (template == null) {
				// Versuche baum1-baum5 als Fallback
				String[] fallbackStructures = {"baum1", "baum2", "baum3", "baum4", "baum5"};
				for (String name : fallbackStructures) {
					// Skips the name already tried, so a failing pick is not loaded twice.
					if (!name.equals(selectedName)) {
						template = serverLevel.getStructureManager().getOrCreate(Identifier.tryParse("saros_fruit_trees_mod:" + name));
						if (template != null) break;
					}
				}
			}
			// If no template loads at all, the sapling stays removed and nothing is placed in its
			// stead.
			if (template != null) {
				template.placeInWorld(serverLevel, BlockPos.containing(x - 2, y, z - 2), BlockPos.containing(x - 2, y, z - 2),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false).addProcessor(BlockIgnoreProcessor.STRUCTURE_BLOCK),
						serverLevel.getRandom(), 3);
				// Entferne Wasser bei allen Blattarten
				for (int ax = -4; ax <= 4; ax++) {
					// Scans from the sapling's level up 8 blocks and ±4 on x and z, 729 positions;
					// a sapling at (0, 64, 0) covers x and z -4..4 and y 64..72.
					for (int ay = 0; ay <= 8; ay++) {
						for (int az = -4; az <= 4; az++) {
							BlockPos pos = BlockPos.containing(x + ax, y + ay, z + az);
							BlockState state = world.getBlockState(pos);
							// hasProperty must come before getValue, which throws for a property
							// the state does not have.
							if ((state.getBlock() instanceof LeavesBlock || state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
									&& state.hasProperty(BlockStateProperties.WATERLOGGED)
									&& state.getValue(BlockStateProperties.WATERLOGGED)) {
								world.setBlock(pos, state.setValue(BlockStateProperties.WATERLOGGED, false), 3);
							}
						}
					}
				}
				// Blätter im Bereich zu Apple Leaves aktualisieren
				TreeStructureHelper.updateFruitLeaveBlocks(world, x, y, z, 4, 8,
					FruitLeaveBlock.FruitType.APPLE);
				
				// Blattverbindungen aktualisieren
				TreeStructureHelper.updateLeafConnections(world, x, y, z, 4, 8);
			}
		}
	}
}
