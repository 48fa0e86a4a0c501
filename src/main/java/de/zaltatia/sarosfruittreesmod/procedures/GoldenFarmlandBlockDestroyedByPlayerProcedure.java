/*
 * Checks each of the seven blocks directly above the given position and breaks every oak log
 * there, dropping its items; other blocks are skipped, so a gap does not end the scan.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GoldenFarmlandBlockDestroyedByPlayerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Schleife, um die Eichenstämme darüber zu zerstören
		for (int i = 1; i <= 7; i++) {
			BlockPos currentPos = BlockPos.containing(x, y + i, z);
			BlockState currentState = world.getBlockState(currentPos);
			if (currentState.getBlock() == Blocks.OAK_LOG) {
				// Drop den Block und zerstöre ihn
				Block.dropResources(currentState, world, currentPos, null);
				world.destroyBlock(currentPos, false);
			}
		}
	}
}
