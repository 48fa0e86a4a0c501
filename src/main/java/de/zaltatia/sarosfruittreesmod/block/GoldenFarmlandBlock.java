/*
 * A plain block that adds one step to a player's break: after the usual handling it runs
 * GoldenFarmlandBlockDestroyedByPlayerProcedure with the block's integer coordinates.
 */
package de.zaltatia.sarosfruittreesmod.block;

import de.zaltatia.sarosfruittreesmod.procedures.GoldenFarmlandBlockDestroyedByPlayerProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class GoldenFarmlandBlock extends Block {
	public GoldenFarmlandBlock(BlockBehaviour.Properties properties) {
		super(properties);
	}

	/**
	 * A player breaking the farmland also takes down the oak trunk standing on it.
	 */
	@Override
	public BlockState playerWillDestroy(Level world, BlockPos pos, BlockState blockstate, Player entity) {
		BlockState retval = super.playerWillDestroy(world, pos, blockstate, entity);
		// Runs after super.playerWillDestroy, and the state super returned is handed back
		// unchanged, so the procedure has no say in the result.
		GoldenFarmlandBlockDestroyedByPlayerProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		return retval;
	}
}
