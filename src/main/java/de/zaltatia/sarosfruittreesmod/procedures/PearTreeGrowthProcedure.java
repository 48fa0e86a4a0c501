/*
 * Grows a pear tree on the server. It picks a random tree template, falling back to other names if
 * that one can't be loaded, swaps the target block for air and places the template around it. The
 * template's footprint is then scanned to turn apple or pear fruit leaves into pear leaves and to
 * notify the leaves.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.util.TreeStructureHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class PearTreeGrowthProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {

		if (world instanceof ServerLevel serverLevel) {
            // Both false flags leave the pick unchanged: it is one of baum1 to baum4, chosen
            // uniformly.
            String selectedName = TreeStructureHelper.getRandomTreeStructureName(serverLevel, false, false);
			StructureTemplate template = serverLevel.getStructureManager().getOrCreate(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", selectedName));

			// Tries the listed names in order, skipping the one already tried, and stops at the
			// first template found; if none loads, the world is left untouched.
			if (template == null) {
				String[] structureNames = {"baum1", "baum2", "baum3", "baum4", "baum5"};
				for (String name : structureNames) {
					if (!name.equals(selectedName)) {
						template = serverLevel.getStructureManager().getOrCreate(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", name));
						if (template != null) {
							break;
						}
					}
				}
			}

			if (template != null) {
				// Remove the Structure Block
				world.setBlock(new BlockPos((int) x, (int) y, (int) z), Blocks.AIR.defaultBlockState(), 3);

				// Calculate position so Template is centered on Structure Block (z.B. für 5x5: -2,-2)
                template.placeInWorld(serverLevel, new BlockPos((int)x - 2, (int)y, (int)z - 2), new BlockPos((int)x - 2, (int)y, (int)z - 2), new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), serverLevel.getRandom(), 3);

				// Radius is half the larger horizontal size, rounded down: a 5x7x5 template gives
				// radius 2, so the scan covers x-2..x+2 and dy 0..7 inclusive.
				TreeStructureHelper.updateFruitLeaveBlocks(world, x, y, z, Math.max(template.getSize().getX(), template.getSize().getZ()) / 2, template.getSize().getY(), FruitLeaveBlock.FruitType.PEAR);
                TreeStructureHelper.updateLeafConnections(world, x, y, z, Math.max(template.getSize().getX(), template.getSize().getZ()) / 2, template.getSize().getY());
			}
		}
    }
}
