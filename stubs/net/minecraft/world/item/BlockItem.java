// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
		BY_BLOCK.put(block, this);
	}

	/** Places the block on the clicked face through getStateForPlacement, where there is air. */
	@Override
	public InteractionResult useOn(UseOnContext context) {
		BlockPlaceContext placeContext = new BlockPlaceContext(context);
		Level level = placeContext.getLevel();
		BlockPos pos = placeContext.getClickedPos();
		BlockState state = block.getStateForPlacement(placeContext);
		// Only air is replaced here, while Minecraft also places into replaceable blocks such as
		// tall grass and checks survival and collision first.
		if (state == null || level.getBlockState(pos).getBlock() != Blocks.AIR || !level.setBlock(pos, state, 11))
			return InteractionResult.FAIL;
		Player player = placeContext.getPlayer();
		if (player == null || !player.getAbilities().instabuild)
			placeContext.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
