/*
 * Turns a composter use into a golden farmland reward. On the server it drops a golden farmland
 * item at the position, completes the mod's advancement for a server player and consumes one item
 * from the entity's main hand. Nothing happens unless the block at the position is a composter.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class WormFarmProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Once this check passes, the main-hand shrink at the end runs on both client and server,
		// whatever kind of entity it is.
		if (world.getBlockState(BlockPos.containing(x, y, z)).getBlock() == Blocks.COMPOSTER) {
			if (world instanceof ServerLevel serverLevel) {
				ItemEntity entityToSpawn = new ItemEntity(serverLevel, x, y, z, new ItemStack(SarosFruitTreesModModBlocks.GOLDEN_FARMLAND));
				// The 15-tick pickup delay and the unlimited lifetime keep the item from being
				// picked up the same moment or despawning.
				entityToSpawn.setPickUpDelay(15);
				entityToSpawn.setUnlimitedLifetime();
				serverLevel.addFreshEntity(entityToSpawn);
			}
			if (entity instanceof ServerPlayer serverPlayer) {
				Identifier advancementId = Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "finallytheworkhapaidoff");
				AdvancementHolder advancementHolder = serverPlayer.level().getServer().getAdvancements().get(advancementId);
				// If the advancement id isn't loaded, nothing is awarded but the item is still
				// consumed. Otherwise every remaining criterion is awarded, which completes the
				// advancement however many criteria it has.
				if (advancementHolder != null) {
					AdvancementProgress advancementProgress = serverPlayer.getAdvancements().getOrStartProgress(advancementHolder);
					if (!advancementProgress.isDone()) {
						for (String criteria : advancementProgress.getRemainingCriteria())
							serverPlayer.getAdvancements().award(advancementHolder, criteria);
					}
				}
			}
			(entity instanceof LivingEntity livingEntity ? livingEntity.getMainHandItem() : ItemStack.EMPTY).shrink(1);
		}
	}
}
