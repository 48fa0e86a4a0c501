/*
 * Holds a four-kind fruit sapling whose block state carries a growth STAGE and a FRUIT_TYPE. STAGE
 * climbs from 0 to 4 through random ticks or bone meal. Once at stage 4, the next successful step
 * hands the position to the tree procedure for that fruit type instead of advancing further. The
 * same FRUIT_TYPE value also decides which sapling item is picked or dropped. randomTick and
 * performBonemeal share the same rule: below 4 add one stage, at 4 grow the tree.
 */
package de.zaltatia.sarosfruittreesmod.block;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.procedures.AppleTreeGrowthProcedure;
import de.zaltatia.sarosfruittreesmod.procedures.GoldenAppleTreeProcedure;
import de.zaltatia.sarosfruittreesmod.procedures.OrangeTreeGrowthProcedure;
import de.zaltatia.sarosfruittreesmod.procedures.PearTreeGrowthProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FruitSaplingBlock extends Block implements BonemealableBlock {
	/**
	 * Growth stage from 0 to 4; 4 is terminal, so the next successful growth roll grows the tree
	 * rather than raising the stage.
	 */
	public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 4);

	/**
	 * The serialized names become the blockstate property values, and toString returns the same
	 * text.
	 */
	public enum FruitType implements StringRepresentable {
		APPLE("apple"), GOLDEN_APPLE("golden_apple"), ORANGE("orange"), PEAR("pear");

		private final String name;

		FruitType(String name) {
			this.name = name;
		}


		public String getSerializedName() {
			return name;
		}


		public String toString() {
			return name;
		}
	}

	public static final EnumProperty<FruitType> FRUIT_TYPE = EnumProperty.create("fruit_type", FruitType.class);

	public FruitSaplingBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// A freshly placed sapling starts at stage 0 as an apple sapling unless the placer sets
		// another state.
		this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0).setValue(FRUIT_TYPE, FruitType.APPLE));
	}


	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(STAGE, FRUIT_TYPE);
	}


	/**
	 * The outline widens and rises with the stage, in sixteenths of a block. For example, stage 2
	 * spans 4 to 12 (8 wide) and 9 tall, while stage 4 and anything above use the 12-wide, 12-tall
	 * box.
	 */
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		int stage = state.getValue(STAGE);
		if (stage == 0)
			return box(5, 0, 5, 11, 5, 11);
		if (stage == 1)
			return box(5, 0, 5, 11, 7, 11);
		if (stage == 2)
			return box(4, 0, 4, 12, 9, 12);
		if (stage == 3)
			return box(3, 0, 3, 13, 10, 13);
		return box(2, 0, 2, 14, 12, 14);
	}


	/**
	 * Maps the fruit type to the sapling item given on pick-block; any unmatched value falls back
	 * to the apple sapling.
	 */
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		FruitType fruitType = state.getValue(FRUIT_TYPE);
		if (fruitType == FruitType.APPLE)
			return new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS);
		if (fruitType == FruitType.GOLDEN_APPLE)
			return new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS); 
		if (fruitType == FruitType.ORANGE)
			return new ItemStack(SarosFruitTreesModModItems.ORANGES_SAPLINGS);
		if (fruitType == FruitType.PEAR)
			return new ItemStack(SarosFruitTreesModModItems.PEAR_SAPLINGS);
		return new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS);
	}


	/**
	 * Drops from the loot table take priority; only when it yields nothing is a single sapling of
	 * the matching kind returned.
	 */
	public java.util.List<ItemStack> getDrops(BlockState state, net.minecraft.world.level.storage.loot.LootParams.Builder builder) {
	    java.util.List<ItemStack> dropsOriginal = super.getDrops(state, builder);
	    if (!dropsOriginal.isEmpty())
	        return dropsOriginal;
	    FruitType fruitType = state.getValue(FRUIT_TYPE);
	    if (fruitType == FruitType.APPLE)
	        return java.util.Collections.singletonList(new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS));
	    if (fruitType == FruitType.GOLDEN_APPLE)
	        return java.util.Collections.singletonList(new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS));
	    if (fruitType == FruitType.ORANGE)
	        return java.util.Collections.singletonList(new ItemStack(SarosFruitTreesModModItems.ORANGES_SAPLINGS));
	    if (fruitType == FruitType.PEAR)
	        return java.util.Collections.singletonList(new ItemStack(SarosFruitTreesModModItems.PEAR_SAPLINGS));
	    return java.util.Collections.singletonList(new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS));
	}


	public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.randomTick(blockstate, world, pos, random);
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		int stage = blockstate.getValue(STAGE);
		FruitType fruitType = blockstate.getValue(FRUIT_TYPE);
		// Each random tick below stage 4 has a 10% chance to advance one stage. So reaching stage
		// 4 from 0 takes about 40 random ticks on average, and the tree roll then needs about 10
		// more.
		if (stage < 4) {
			// Random growth
			if (random.nextFloat() < 0.1f) {
				world.setBlock(pos, blockstate.setValue(STAGE, stage + 1), 3);
			}
		} else {
			// Final Stage -> Grow Tree
			if (stage == 4 && random.nextFloat() < 0.1f) {
				if (fruitType == FruitType.APPLE) {
					AppleTreeGrowthProcedure.execute(world, x, y, z);
				} else if (fruitType == FruitType.GOLDEN_APPLE) {
					GoldenAppleTreeProcedure.growTree(world, x, y, z);
				} else if (fruitType == FruitType.ORANGE) {
					OrangeTreeGrowthProcedure.execute(world, x, y, z);
				} else if (fruitType == FruitType.PEAR) {
					PearTreeGrowthProcedure.execute(world, x, y, z);
				}
			}
		}
	}


	/**
	 * Only bone meal in the used hand is handled; any other item passes so normal interaction
	 * continues.
	 */
	public InteractionResult use(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		ItemStack itemstack = entity.getItemInHand(hand);
		if (itemstack.getItem() == Items.BONE_MEAL && this.isValidBonemealTarget(world, pos, blockstate)) {
			// The particle event, success roll, growth and item cost happen only on the server.
			// The client just reports success so the hand swings.
			if (world instanceof ServerLevel serverlevel) {

				world.levelEvent(1505, pos, 0);

				if (this.isBonemealSuccess(world, world.getRandom(), pos, blockstate))
					this.performBonemeal(serverlevel, world.getRandom(), pos, blockstate);

				// Players in instabuild mode keep their bone meal.
				if (!entity.getAbilities().instabuild)
					itemstack.shrink(1);

			}

			// SUCCESS is returned on the client and CONSUME on the server, even when the 30% roll
			// failed.
			return world.isClientSide() ? InteractionResult.SUCCESS : InteractionResult.CONSUME;

		} else return InteractionResult.PASS;
	}


	/**
	 * Always accepting means bone meal also works at stage 4, where a successful roll grows the
	 * full tree.
	 */
	public boolean isValidBonemealTarget(LevelReader worldIn, BlockPos pos, BlockState state) {
		return true;

	}


	public boolean isBonemealSuccess(Level worldIn, RandomSource rand, BlockPos pos, BlockState state) {
		// Each bone meal application has a 30% chance to trigger performBonemeal.
		return rand.nextFloat() < 0.3f;
	}


	/**
	 * Uses the same rule as randomTick without its own random check: below 4 it advances one
	 * stage, and at 4 it calls the fruit type's tree procedure at this position.
	 */
	public void performBonemeal(ServerLevel worldIn, RandomSource rand, BlockPos pos, BlockState state) {
		int currentStage = state.getValue(STAGE);
		FruitType fruitType = state.getValue(FRUIT_TYPE);

		if (currentStage < 4) {
			worldIn.setBlock(pos, state.setValue(STAGE, currentStage + 1), 3);

		} else if (currentStage == 4) {

			if (fruitType == FruitType.APPLE) {
				AppleTreeGrowthProcedure.execute(worldIn, pos.getX(), pos.getY(), pos.getZ());

			} else if (fruitType == FruitType.GOLDEN_APPLE) {
				GoldenAppleTreeProcedure.growTree(worldIn, pos.getX(), pos.getY(), pos.getZ());

			} else if (fruitType == FruitType.ORANGE) {
				OrangeTreeGrowthProcedure.execute(worldIn, pos.getX(), pos.getY(), pos.getZ());

			} else if (fruitType == FruitType.PEAR) {
				PearTreeGrowthProcedure.execute(worldIn, pos.getX(), pos.getY(), pos.getZ());

			}
		}
	}
}
