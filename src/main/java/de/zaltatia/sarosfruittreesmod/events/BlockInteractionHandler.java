package de.zaltatia.sarosfruittreesmod.events;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.procedures.WormFarmProcedure;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.block.Blocks;

public class BlockInteractionHandler {
	/**
	 * A worm in the main hand used on a composter runs the worm farm there and consumes the click.
	 * Every other use passes on to the block and the item.
	 */
	public static void register() {
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			BlockPos pos = hitResult.getBlockPos();
			if (player.getMainHandItem().getItem() != SarosFruitTreesModModItems.WORM || world.getBlockState(pos).getBlock() != Blocks.COMPOSTER)
				return InteractionResult.PASS;
			WormFarmProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), player);
			return InteractionResult.SUCCESS;
		});
	}
}
