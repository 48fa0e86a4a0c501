// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** Leaves decay is not simulated; a scheduled tick recalculates DISTANCE from the neighbours. */
public class LeavesBlock extends Block {
	public static final IntegerProperty DISTANCE = BlockStateProperties.DISTANCE;
	public static final BooleanProperty PERSISTENT = BlockStateProperties.PERSISTENT;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public LeavesBlock(float leafParticleChance, BlockBehaviour.Properties properties) {
		super(properties);
	}

	public MapCodec<? extends LeavesBlock> codec() {
		return simpleCodec(properties -> new LeavesBlock(0.01F, properties));
	}

	protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource random) {
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(DISTANCE, PERSISTENT, WATERLOGGED);
	}

	/** DISTANCE becomes 1 next to an oak log, else one more than the nearest neighbouring leaves, at most 7. */
	@Override
	public void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		int distance = 7;
		for (Direction direction : Direction.values()) {
			BlockState neighbour = level.getBlockState(pos.relative(direction));
			if (neighbour.getBlock() == Blocks.OAK_LOG)
				distance = 1;
			else if (neighbour.getBlock() instanceof LeavesBlock)
				distance = Math.min(distance, neighbour.getValue(DISTANCE) + 1);
		}
		level.setBlock(pos, state.setValue(DISTANCE, distance), 3);
	}
}
