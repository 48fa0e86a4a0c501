// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
	private final BlockPos blockPos;
	private final Direction direction;

	public BlockHitResult(BlockPos blockPos, Direction direction) {
		this.blockPos = blockPos;
		this.direction = direction;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public Direction getDirection() {
		return direction;
	}
}
