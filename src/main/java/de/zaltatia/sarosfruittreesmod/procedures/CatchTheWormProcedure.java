package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.block.WormRemoverBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.util.WormRemoverHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CatchTheWormProcedure {
	/**
	 * At a finished worm remover (stage 30) the player gets a worm, the remover starts over and the
	 * worm screen closes. At any other block or stage nothing happens.
	 */
	public static void execute(Level world, double x, double y, double z, Entity entity) {
		if (!(entity instanceof Player player))
			return;
		BlockPos pos = BlockPos.containing(x, y, z);
		if (WormRemoverHelper.getWormRemoverStage(world, pos) != 30)
			return;
		player.getInventory().add(new ItemStack(SarosFruitTreesModModItems.WORM));
		WormRemoverBlock.catchWorm(world, pos, player);
		player.closeContainer();
	}
}
