package de.zaltatia.sarosfruittreesmod.item;

import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.procedures.GoldenAppleTreeProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * The saplings items of the three fruits: used on the top of grass, dirt or golden farmland with
 * air above, they plant a stage 0 fruit sapling of their fruit type there.
 */
public class FruitSaplingsItem extends Item {
	private final FruitSaplingBlock.FruitType fruitType;

	public FruitSaplingsItem(Properties properties, FruitSaplingBlock.FruitType fruitType) {
		super(properties);
		this.fruitType = fruitType;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		Level world = context.getLevel();
		BlockPos ground = context.getClickedPos();
		BlockPos pos = ground.above();
		Block groundBlock = world.getBlockState(ground).getBlock();
		if (context.getClickedFace() != Direction.UP
				|| groundBlock != Blocks.GRASS_BLOCK && groundBlock != Blocks.DIRT && groundBlock != SarosFruitTreesModModBlocks.GOLDEN_FARMLAND
				|| world.getBlockState(pos).getBlock() != Blocks.AIR)
			return InteractionResult.PASS;
		// On golden farmland an apple sapling grows golden apples. updateBlockState keeps the
		// properties of what stands at pos, so it runs on the free space, not on a placed sapling.
		if (fruitType == FruitSaplingBlock.FruitType.APPLE && groundBlock == SarosFruitTreesModModBlocks.GOLDEN_FARMLAND)
			GoldenAppleTreeProcedure.updateBlockState(world, pos.getX(), pos.getY(), pos.getZ());
		else
			world.setBlock(pos, SarosFruitTreesModModBlocks.FRUIT_SAPLING.defaultBlockState().setValue(FruitSaplingBlock.FRUIT_TYPE, fruitType), 3);
		Player player = context.getPlayer();
		if (player == null || !player.getAbilities().instabuild)
			context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
