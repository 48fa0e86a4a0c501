/*
 * Runs a multi-step worm-catching contraption driven by a 0–30 STAGE value. Right-clicking feeds
 * it items in order: four dirt, wheat seeds, a rotten apple and glass. Each accepted item raises
 * STAGE and is removed from the main hand, while a wrong item gets a hint message. Glass starts a
 * scheduled-tick loop that counts stages 8 to 29 and then rolls for the worm, resetting to 8 on
 * failure. At stage 30 a use awards an advancement and opens a menu tied to this position, and
 * catchWorm returns the block to stage 0.
 */
package de.zaltatia.sarosfruittreesmod.block;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WormRemoverBlock extends Block {
	/**
	 * Stages 0–3 take dirt, 4 takes seeds, 5–7 take the rotten apple or glass, 8–29 are the
	 * waiting countdown and 30 means a worm is ready.
	 */
	public static final IntegerProperty STAGE = IntegerProperty.create("stage", 0, 30);

	public WormRemoverBlock(BlockBehaviour.Properties properties) {
		super(properties);
		this.registerDefaultState(this.stateDefinition.any().setValue(STAGE, 0));
	}


	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(STAGE);
	}


	/**
	 * Together with getLightBlock returning 0 and the empty visual shape, this lets light pass
	 * through the block unchanged.
	 */
	public boolean propagatesSkylightDown(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}


	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}


	public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}


	/**
	 * At stage 30 the outline grows to 24 sixteenths, one and a half blocks tall; every other
	 * stage is a plain full cube.
	 */
	public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		int stage = state.getValue(STAGE);
		if (stage == 30)
			return box(0, 0, 0, 16, 24, 16);
		
		return Shapes.block();
	}


	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
		return new ItemStack(this);
	}


	/**
	 * Falls back to one copy of this block only when the loot table drops nothing; the stage is
	 * not kept.
	 */
	public java.util.List<ItemStack> getDrops(BlockState state, net.minecraft.world.level.storage.loot.LootParams.Builder builder) {
		java.util.List<ItemStack> dropsOriginal = super.getDrops(state, builder);
		if (!dropsOriginal.isEmpty())
			return dropsOriginal;
		return java.util.Collections.singletonList(new ItemStack(this, 1));
	}


	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		int stage = blockstate.getValue(STAGE);
		
		// Placing or reloading a state already in the 5–29 range schedules a tick. The tick
		// handler itself only acts from stage 8 upward.
		if (stage >= 5 && stage < 30) {
			// Start the tick sequence.
			world.scheduleTick(pos, this, 10);
		}
	}


	public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.tick(blockstate, world, pos, random);
		int stage = blockstate.getValue(STAGE);

		// Each tick moves one stage and reschedules one tick later. Starting at 8, it takes 21
		// ticks to reach 29, and the 22nd rolls for the worm. On failure the state returns to 8,
		// so with a 20% success rate this averages about five rounds, or roughly 110 ticks.
		if (stage >= 8 && stage < 30) {
			int nextStage = stage + 1;
			if (nextStage == 30) {
				if (random.nextFloat() < 0.2f) {
					world.setBlock(pos, blockstate.setValue(STAGE, 30), 3);
					
					for (int i = 0; i < 8; i++) {
						world.playSound(null, pos, SoundEvents.VILLAGER_YES, SoundSource.BLOCKS, 1.0f, 1.0f);
					}

				} else {
					// A failed roll restarts the countdown at 8 rather than 5, so the item steps
					// are not repeated.
					world.setBlock(pos, blockstate.setValue(STAGE, 8), 3);
				}

			} else {
				world.setBlock(pos, blockstate.setValue(STAGE, nextStage), 3);
			}

			// This still runs after the switch to 30. That extra tick finds stage 30, falls
			// outside the range and ends the loop.
			world.scheduleTick(pos, this, 1);
		}
	}


	public InteractionResult use(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		int x = pos.getX();
		int y = pos.getY();
		int z = pos.getZ();
		int stage = blockstate.getValue(STAGE);
		// With no player, the held item stays empty, so no item check matches.
		ItemStack heldItem = ItemStack.EMPTY;
		if (entity != null)
			heldItem = entity.getMainHandItem();
		
		// Only stage 0 gives a hint message when the wrong item is held. Stages 1–3 ignore other
		// items and reach the final SUCCESS return.
		if (stage == 0) {
			if (heldItem.getItem() == Blocks.DIRT.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 1), 3);
				if (!world.isClientSide())
					world.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1, 1);
				else
					world.playLocalSound(x, y, z, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1, 1, false);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.fill_with_dirt"));
			return InteractionResult.SUCCESS;
			
		} else if (stage == 1) {
			if (heldItem.getItem() == Blocks.DIRT.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 2), 3);
				if (!world.isClientSide())
					world.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1, 1);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
		} else if (stage == 2) {
			if (heldItem.getItem() == Blocks.DIRT.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 3), 3);
				if (!world.isClientSide())
					world.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1, 1);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
		} else if (stage == 3) {
			if (heldItem.getItem() == Blocks.DIRT.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 4), 3);
				if (!world.isClientSide())
					world.playSound(null, pos, SoundEvents.COMPOSTER_FILL, SoundSource.BLOCKS, 1, 1);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
		} else if (stage == 4) {
			if (heldItem.getItem() == Items.WHEAT_SEEDS) {
				world.setBlock(pos, blockstate.setValue(STAGE, 5), 3);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.need_wheat_seed"));
			return InteractionResult.SUCCESS;

		} else if (stage == 5) {
			// The rotten apple moves straight to stage 7, where one glass block completes the
			// setup.
			if (heldItem.getItem() == SarosFruitTreesModModItems.ROTTEN_APPLE) {
				world.setBlock(pos, blockstate.setValue(STAGE, 7), 3);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.need_rotten_apple"));
			return InteractionResult.SUCCESS;

		} else if (stage == 6) {
			if (heldItem.getItem() == Blocks.GLASS.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 7), 3);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.need_glass_block"));
			return InteractionResult.SUCCESS;

		} else if (stage == 7) {
			if (heldItem.getItem() == Blocks.GLASS.asItem()) {
				world.setBlock(pos, blockstate.setValue(STAGE, 8), 3);
				// This scheduled tick starts the countdown loop in tick; without it the block
				// would stay at stage 8.
				world.scheduleTick(pos, this, 1);
				heldItem.shrink(1);
				return InteractionResult.SUCCESS;
			}
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.need_glass_block"));
			return InteractionResult.SUCCESS;

		} else if (stage >= 8 && stage < 30) {
			if (entity != null && !world.isClientSide())
				entity.sendSystemMessage(Component.translatable("block.saros_fruit_trees_mod.worm_remover.wait_for_worm"));
			return InteractionResult.SUCCESS;

		} else if (stage == 30) {
			// Only a server-side player gets the advancement and menu; the client side just
			// returns SUCCESS.
			if (entity instanceof ServerPlayer serverPlayer) {
				net.minecraft.resources.Identifier advancementId = net.minecraft.resources.Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "wormi_time");
		
				net.minecraft.server.PlayerAdvancements playerAdvancements = serverPlayer.getAdvancements();
				net.minecraft.advancements.AdvancementHolder advancementHolder = serverPlayer.level().getServer().getAdvancements().get(advancementId);
			
				if (advancementHolder != null) {
					net.minecraft.advancements.AdvancementProgress progress = playerAdvancements.getOrStartProgress(advancementHolder);
		
					// Granting every remaining criterion completes the advancement in one use; if
					// it is missing from the server's list, nothing is awarded but the menu still
					// opens.
					if (!progress.isDone()) {
						for (String criteria : progress.getRemainingCriteria()) {
							playerAdvancements.award(advancementHolder, criteria);
						}
					}
				}			
				// Open GUI
				serverPlayer.openMenu(new MenuProvider() {
					public Component getDisplayName() {
						return Component.translatable("block.saros_fruit_trees_mod.worm_remover.gui_title");
					}

					public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
						// The menu receives this block's position so later code can locate the
						// contraption.
						return new de.zaltatia.sarosfruittreesmod.world.inventory.WormGUIMenu(id, inventory, pos);
					}
				});
			}
			return InteractionResult.SUCCESS;
		}
		
		// Reached by stages 1–3 when the held item is not dirt.
		return InteractionResult.SUCCESS;
	}

	/**
	 * Resets the contraption to stage 0 only if the block at pos is still a WormRemoverBlock, so a
	 * stale position changes nothing. A null entity or world returns without effect, and only
	 * players get the message.
	 */
	public static void catchWorm(Level world, BlockPos pos, Entity entity) {
		if (entity == null || world == null)
			return;
		BlockState state = world.getBlockState(pos);
		if (state.getBlock() instanceof WormRemoverBlock) {
			world.setBlock(pos, state.setValue(STAGE, 0), 3);
			if (entity instanceof Player player) {
				player.sendSystemMessage(Component.literal("You caught the worm!"));
			}
		}
	}
}
