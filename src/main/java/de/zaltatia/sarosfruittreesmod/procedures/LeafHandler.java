package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class LeafHandler {
	public enum LeafType {
		APPLE, GOLDEN_APPLE, ORANGE, PEAR
	}

	public enum LeafStage {
		STAGE_1, STAGE_2, STAGE_3
	}

	/**
	 * Uses one bone meal from the main hand unless the player is in creative and shows the bone
	 * meal particles. The block is left unchanged: FruitLeaveBlock.use rolls the growth itself.
	 */
	public static void handleBonemeal(Level world, double x, double y, double z, Entity entity, LeafType leafType, LeafStage leafStage) {
		if (!(entity instanceof Player player))
			return;
		world.levelEvent(1505, BlockPos.containing(x, y, z), 0);
		if (!player.getAbilities().instabuild)
			player.getMainHandItem().shrink(1);
	}

	/**
	 * Drops one fruit of the leaf's type at the leaf. It runs while the leaf still stands at stage 3.
	 */
	public static void handleHarvest(Level world, double x, double y, double z, Entity entity) {
		BlockPos pos = BlockPos.containing(x, y, z);
		BlockState state = world.getBlockState(pos);
		if (!state.hasProperty(FruitLeaveBlock.FRUIT_TYPE))
			return;
		ItemStack fruit = switch (state.getValue(FruitLeaveBlock.FRUIT_TYPE)) {
			case APPLE -> new ItemStack(Items.APPLE);
			case GOLDEN_APPLE -> new ItemStack(Items.GOLDEN_APPLE);
			case ORANGE -> new ItemStack(SarosFruitTreesModModItems.ORANGE);
			case PEAR -> new ItemStack(SarosFruitTreesModModItems.PEAR);
		};
		Block.popResource(world, pos, fruit);
	}
}
