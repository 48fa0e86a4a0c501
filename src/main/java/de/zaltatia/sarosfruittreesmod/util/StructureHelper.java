package de.zaltatia.sarosfruittreesmod.util;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

public class StructureHelper {
	/**
	 * Settings for a tree template in world generation: a random rotation, no mirror, entities
	 * kept, and neither structure blocks nor air placed.
	 */
	public static StructurePlaceSettings createImprovedSettings(RandomSource random) {
		Rotation[] rotations = Rotation.values();
		return new StructurePlaceSettings().setRotation(rotations[random.nextInt(rotations.length)]).setMirror(Mirror.NONE).setIgnoreEntities(false)
				.addProcessor(BlockIgnoreProcessor.STRUCTURE_AND_AIR);
	}
}
