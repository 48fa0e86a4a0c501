// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** The player's game mode and the host's player actions. */
public class ServerPlayerGameMode {
	private final ServerPlayer player;
	GameType gameType = GameType.SURVIVAL;

	ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public GameType getGameModeForPlayer() {
		return gameType;
	}

	/** Host: uses the held item on a block face: UseBlockCallback, then the block's use, then the item's useOn, each on a PASS. */
	public InteractionResult useItemOn(BlockPos pos, Direction face) {
		Level level = player.level();
		BlockHitResult hit = new BlockHitResult(pos, face);
		Minecraft.getInstance().hitResult = hit;
		for (UseBlockCallback callback : UseBlockCallback.EVENT.listeners()) {
			InteractionResult result = callback.interact(player, level, InteractionHand.MAIN_HAND, hit);
			if (result != InteractionResult.PASS)
				return result;
		}
		BlockState state = level.getBlockState(pos);
		InteractionResult result = state.getBlock().use(state, level, pos, player, InteractionHand.MAIN_HAND, hit);
		if (result != InteractionResult.PASS)
			return result;
		return player.getMainHandItem().getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, hit));
	}

	/** Host: breaks a block: playerWillDestroy, the removal, then the drops unless creative. */
	public void destroyBlock(BlockPos pos) {
		Level level = player.level();
		BlockState state = level.getBlockState(pos);
		state.getBlock().playerWillDestroy(level, pos, state, player);
		level.removeBlock(pos, false);
		if (!player.getAbilities().instabuild)
			Block.dropResources(state, level, pos, null);
	}

	/** Host: picks a block, as the middle mouse button does. */
	public ItemStack pickBlock(BlockPos pos) {
		BlockState state = player.level().getBlockState(pos);
		return state.getBlock().getCloneItemStack(state, new BlockHitResult(pos, Direction.UP), player.level(), pos, player);
	}
}
