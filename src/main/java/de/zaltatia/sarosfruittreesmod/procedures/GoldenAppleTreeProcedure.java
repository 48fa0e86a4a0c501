/*
 * Handles the golden apple sapling. handleBonemeal is the player-facing entry: it consumes bone
 * meal and, by random chance, either grows the tree at once or advances the sapling stage, with
 * growTree as the outcome at stage 4. growTree clears the sapling and places a randomly chosen
 * golden tree template. It then un-waterlogs leaves, converts them to golden apple fruit leaves
 * via TreeStructureHelper and turns the block below into grass. If no template loads, it grows an
 * oak sapling instead. updateBlockState separately sets a position to a golden apple fruit
 * sapling, keeping matching properties from whatever was there.
 */
package de.zaltatia.sarosfruittreesmod.procedures;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.util.TreeStructureHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockIgnoreProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class GoldenAppleTreeProcedure {
	public static void growTree(LevelAccessor world, double x, double y, double z) {
		// Entferne Setzling und platziere eine zufällige Goldapfel-Baumstruktur
		world.setBlock(BlockPos.containing(x, y, z), Blocks.AIR.defaultBlockState(), 3);
		if (world instanceof ServerLevel serverLevel) {
			// The helper's first flag is true here, unlike the apple and orange procedures; there
			// is no fallback list, so a null template goes straight to the oak branch.
			String selectedName = TreeStructureHelper.getRandomTreeStructureName(serverLevel, true, false);
			
			// Versuche zuerst die ausgewählte Struktur zu laden
			StructureTemplate template = serverLevel.getStructureManager().getOrCreate(Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", selectedName));
			
			if (template != null) {
				// Strukturplatzierung
				template.placeInWorld(serverLevel, BlockPos.containing(x - 2, y, z - 2), BlockPos.containing(x - 2, y, z - 2),
						new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false).addProcessor(BlockIgnoreProcessor.STRUCTURE_BLOCK),
						serverLevel.getRandom(), 3);
				// Entferne Wasser bei allen Blattarten
				for (int ax = -4; ax <= 4; ax++) {
					for (int ay = 0; ay <= 8; ay++) {
						for (int az = -4; az <= 4; az++) {
							BlockPos pos = BlockPos.containing(x + ax, y + ay, z + az);
							BlockState state = world.getBlockState(pos);
							if ((state.getBlock() instanceof LeavesBlock || state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
									&& state.hasProperty(BlockStateProperties.WATERLOGGED)
									&& state.getValue(BlockStateProperties.WATERLOGGED)) {
								world.setBlock(pos, state.setValue(BlockStateProperties.WATERLOGGED, false), 3);
							}
						}
					}
				}
				// Blätter im Bereich zu Golden Apple Leaves aktualisieren
				TreeStructureHelper.updateFruitLeaveBlocks(world, x, y, z, 4, 8,
					FruitLeaveBlock.FruitType.GOLDEN_APPLE);
				
				// Blattverbindungen aktualisieren
				TreeStructureHelper.updateLeafConnections(world, x, y, z, 4, 8);
				// Auf Gras setzen
				BlockPos targetPos = BlockPos.containing(x, y - 1, z);
				// Grass is set only when a template was placed; the oak branch leaves the block
				// below unchanged.
				BlockState newState = Blocks.GRASS_BLOCK.defaultBlockState();
				BlockState oldState = world.getBlockState(targetPos);
				for (Property<?> property : oldState.getValues().toList().stream().map(entry -> entry.property()).toList()) {
					Property<?> newProp = newState.getBlock().getStateDefinition().getProperty(property.getName());
					if (newProp != null && newState.getValue(newProp) != null) {
						try {
							newState = newState.setValue((Property) newProp, (Comparable) oldState.getValue(property));
						} catch (Exception ignored) {}
					}
				}
				world.setBlock(targetPos, newState, 3);
			} else {
				// Fallback: Normales Eichenholz-Setzlingwachstum
				serverLevel.setBlock(BlockPos.containing(x, y, z), Blocks.OAK_SAPLING.defaultBlockState(), 3);
				// The read-back confirms the oak sapling took before bone meal is applied once
				// through the vanilla bone meal path.
				if (serverLevel.getBlockState(BlockPos.containing(x, y, z)).getBlock() == Blocks.OAK_SAPLING) {
					BoneMealItem.growCrop(new ItemStack(Items.BONE_MEAL), serverLevel, BlockPos.containing(x, y, z));
				}
			}
		}
	}

	/**
	 * Does nothing unless the main-hand item is bone meal; non-living entities are checked against
	 * an empty stack, so they never pass.
	 */
	public static void handleBonemeal(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).getItem() == Items.BONE_MEAL) {
			// Five happy-villager particles, spread up to 1 block on each axis, are sent only on
			// the server side.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.HAPPY_VILLAGER, (x), (y), (z), 5, 1, 1, 1, 1);
			// Bone meal is used up on every attempt outside creative, whether or not any growth
			// follows.
			if (!isCreativeMode(entity)) {
				(entity instanceof LivingEntity _ent ? _ent.getMainHandItem() : ItemStack.EMPTY).shrink(1);
			}
			
			// 30% Chance für Bonemeal-Effekte
			if (Math.random() < 0.3) {
				// 10% Chance für direkten Baum
				if (Math.random() < 0.1) {
					// Direktes Baumwachstum
					growTree(world, x, y, z);
				} else {
					// Setzling-Stufe erhöhen
					BlockState currentState = world.getBlockState(BlockPos.containing(x, y, z));
					// Reached in 27% of uses (0.3 × 0.9), while direct growth happens in 3% (0.3 ×
					// 0.1); if the block is not the fruit sapling, this branch does nothing.
					if (currentState.getBlock() == SarosFruitTreesModModBlocks.FRUIT_SAPLING) {
						int currentStage = currentState.getValue(FruitSaplingBlock.STAGE);
						// Stages below 4 step up by one, e.g. 2 becomes 3; a sapling already at 4
						// grows into the tree instead.
						if (currentStage < 4) {
							// Erhöhe Stufe
							world.setBlock(BlockPos.containing(x, y, z), currentState.setValue(FruitSaplingBlock.STAGE, currentStage + 1), 3);
						} else {
							// Stufe 4's Setzling wächst zum Baum
							growTree(world, x, y, z);
						}
					}
				}
			}
		}
	}

	/**
	 * On the server, the player's game mode is read directly; on the client it comes from the
	 * connection's player list, where a missing entry counts as not creative. Any other entity
	 * counts as not creative.
	 */
	private static boolean isCreativeMode(Entity entity) {
		if (entity instanceof ServerPlayer serverPlayer) {
			return serverPlayer.gameMode.getGameModeForPlayer() == GameType.CREATIVE;
		} else if (entity.level().isClientSide() && entity instanceof Player player) {
			return Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().id()) != null &&
				   Minecraft.getInstance().getConnection().getPlayerInfo(player.getGameProfile().id()).getGameMode() == GameType.CREATIVE;
		}
		return false;
	}

	public static void updateBlockState(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.containing(x, y, z);
		// Builds a golden apple fruit sapling state, then copies each property of the current
		// block that the sapling defines under the same name; values the sapling rejects throw and
		// are skipped.
		BlockState newState = SarosFruitTreesModModBlocks.FRUIT_SAPLING.defaultBlockState().setValue(
			FruitSaplingBlock.FRUIT_TYPE,
			FruitSaplingBlock.FruitType.GOLDEN_APPLE
		);
		BlockState oldState = world.getBlockState(pos);
		for (Property<?> property : oldState.getValues().toList().stream().map(entry -> entry.property()).toList()) {
			Property<?> newProp = newState.getBlock().getStateDefinition().getProperty(property.getName());
			if (newProp != null && newState.getValue(newProp) != null) {
				try {
					newState = newState.setValue((Property) newProp, (Comparable) oldState.getValue(property));
				} catch (Exception ignored) {}
			}
		}
		world.setBlock(pos, newState, 3);
	}
}
