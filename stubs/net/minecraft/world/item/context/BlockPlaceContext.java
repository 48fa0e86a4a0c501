// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	public BlockPlaceContext(UseOnContext context) {
		super(context.player, context.hand, context.hitResult);
	}

	/** The position next to the clicked block, on the clicked face. */
	@Override
	public BlockPos getClickedPos() {
		return hitResult.getBlockPos().relative(getClickedFace());
	}
}
