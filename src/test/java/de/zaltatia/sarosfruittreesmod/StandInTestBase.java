package de.zaltatia.sarosfruittreesmod;

import java.util.List;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;

/**
 * The mod loaded through fabric.mod.json into the stand-in host, with a fresh server, world and
 * player for every test.
 */
abstract class StandInTestBase {
	protected MinecraftServer server;
	protected ServerLevel level;
	protected ServerPlayer player;

	@BeforeEach
	void startServer() {
		FabricLoaderImpl.load();
		server = new MinecraftServer(20261218L);
		level = server.overworld();
		player = new ServerPlayer(level);
	}

	protected ItemStack hold(ItemLike item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		return stack;
	}

	/** The player uses the held item on the top face of the block at pos. */
	protected InteractionResult use(BlockPos pos) {
		return player.gameMode.useItemOn(pos, Direction.UP);
	}

	protected void set(BlockPos pos, Block block) {
		level.setBlock(pos, block.defaultBlockState(), 3);
	}

	protected BlockState at(BlockPos pos) {
		return level.getBlockState(pos);
	}

	protected void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	/** The items of the item entities that appeared in the world, in order. */
	protected List<ItemStack> drops() {
		return level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem()).toList();
	}
}
