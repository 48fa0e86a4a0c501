/*
 * Turns a sapling position into a tree. It clears the block and, on a server level, places the
 * first template from a fixed name list that the structure manager returns as non-null. It then
 * replaces the block below with grass, carrying over any block-state properties that grass defines
 * under the same name.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class AppleSaplingNaturalGrowthProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Sapling verschwindet
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		// Erste verfügbare Baumstruktur platzieren
		if (world instanceof ServerLevel serverLevel) {
			String[] structureNames = {
				"baum", "baum1", "baum2", "baum3", "baum4", "baum5"
			};
			StructureTemplate template = null;
			// Names are tried in order and the loop stops at the first non-null template; if all
			// six are null, nothing is placed but the sapling is still removed.
			for (String name : structureNames) {
				template = serverLevel.getStructureManager().getOrCreate(Identifier.tryParse("saros_fruit_trees_mod:" + name));
				if (template != null) break;
			}
			if (template != null) {
				// The template corner is offset by -2 on x and z from the sapling at the same
				// height, e.g. a sapling at (10, 64, 10) puts the corner at (8, 64, 8).
				template.placeInWorld(serverLevel, BlockPos.containing(x - 2, y, z - 2), BlockPos.containing(x - 2, y, z - 2),
					new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false),
					serverLevel.getRandom(), 3);
			}
		}
		// Auf Gras setzen
		BlockPos targetPos = BlockPos.containing(x, y - 1, z);
		BlockState newState = Blocks.GRASS_BLOCK.defaultBlockState();
		BlockState oldState = world.getBlockState(targetPos);
		for (Property<?> property : oldState.getValues().toList().stream().map(entry -> entry.property()).toList()) {
			Property<?> newProp = newState.getBlock().getStateDefinition().getProperty(property.getName());
			if (newProp != null && newState.getValue(newProp) != null) {
				try {
					// The raw casts let a value of unknown generic type be copied; a value the
					// grass property rejects throws and is skipped, leaving grass's default.
					newState = newState.setValue((Property) newProp, (Comparable) oldState.getValue(property));
				} catch (Exception ignored) {}
			}
		}
		world.setBlock(targetPos, newState, 3);
	}
}
