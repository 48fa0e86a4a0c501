// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BoneMealItem {
	/** Vanilla sapling growth is not simulated. */
	public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
		return false;
	}
}
