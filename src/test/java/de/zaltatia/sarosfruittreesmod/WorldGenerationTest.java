/*
 * Checks where fruit trees appear during world generation and how they are built. The decorate
 * helper lays a flat grass floor, runs BiomeModifications.decorate on every chunk of a square,
 * then scans the area for fruit leaves. Other tests check the feature keys each biome receives,
 * and that each key leads through its placed and configured feature files to the feature
 * registered under the key's own name. Further tests cover the leaf-connection pass of
 * WorldGenTreeHelper and biomes or dimensions that must stay bare. Each test gets a new server,
 * level and player from StandInTestBase.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.util.WorldGenTreeHelper;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.Test;

/** Fruit trees in world generation, from the biome additions through the feature files. */
class WorldGenerationTest extends StandInTestBase {
	/**
	 * A biome key built from the registry and location names; no feature addition selects it.
	 */
	private static final ResourceKey<Biome> DESERT = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "worldgen/biome"),
			Identifier.fromNamespaceAndPath("minecraft", "desert"));

	/** Decorates a square of chunks x chunks chunks of a grass world at y 64 and gives the fruit types of the leaves that appeared. */
	private Set<FruitLeaveBlock.FruitType> decorate(ServerLevel world, ResourceKey<Biome> biome, int chunks) {
		// With chunks = 24 the grass floor covers 384 by 384 columns at y 64, and trees grow on
		// top of it.
		for (int x = 0; x < chunks * 16; x++)
			for (int z = 0; z < chunks * 16; z++)
				world.setBlock(new BlockPos(x, 64, z), Blocks.GRASS_BLOCK.defaultBlockState(), 3);
		// Each chunk is decorated once, so every feature that the biome's additions list gets one
		// placement attempt per chunk.
		for (int cx = 0; cx < chunks; cx++)
			for (int cz = 0; cz < chunks; cz++)
				BiomeModifications.decorate(world, biome, cx, cz);
		Set<FruitLeaveBlock.FruitType> types = EnumSet.noneOf(FruitLeaveBlock.FruitType.class);
		// The scan reaches 4 blocks past each edge of the square and runs from y 64 to 72, so
		// leaves that spill over the border are still counted.
		for (int x = -4; x < chunks * 16 + 4; x++)
			for (int z = -4; z < chunks * 16 + 4; z++)
				for (int y = 64; y <= 72; y++) {
					BlockState state = world.getBlockState(new BlockPos(x, y, z));
					// Any block other than fruit leaves must be air or oak log above the floor. At
					// y 64 anything is accepted. A stray block fails the test with its state as
					// the message.
					if (state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
						types.add(state.getValue(FruitLeaveBlock.FRUIT_TYPE));
					else
						assertTrue(y == 64 || state.getBlock() == Blocks.AIR || state.getBlock() == Blocks.OAK_LOG, state.toString());
				}
		// The EnumSet holds each fruit type once, in enum order, however many leaves carried it.
		return types;
	}

	@Test
	void plainsChunksGetFruitTreesWhoseLeavesCarryAFruitType() {
		// 24 by 24 chunks give 576 placement attempts per feature.
		Set<FruitLeaveBlock.FruitType> types = decorate(level, Biomes.PLAINS, 24);
		assertTrue(types.contains(FruitLeaveBlock.FruitType.ORANGE), types.toString());
		assertTrue(types.contains(FruitLeaveBlock.FruitType.PEAR), types.toString());
	}

	@Test
	void meadowChunksGetPearTreesAlone() {
		// Meadow has to yield pear and nothing else, even over 48 by 48 chunks.
		assertEquals(EnumSet.of(FruitLeaveBlock.FruitType.PEAR), decorate(level, Biomes.MEADOW, 48));
	}

	@Test
	void everyKeyResolvesThroughItsFilesToItsRegisteredFeature() {
		List<ResourceKey<PlacedFeature>> keys = BiomeModifications.getFeatures(Biomes.FOREST);
		// The paths must appear exactly as written and in this order, which is the order of the
		// additions.
		assertEquals(List.of("apple_1", "apple_2", "apple_3", "apple_4", "apple_5", "orangen_1", "oragen_2", "orangen_3", "orangen_4", "pear"),
				keys.stream().map(k -> k.location().path()).toList());
		// The feature reached through the files must be the same instance that the registry holds
		// under the placed feature key's own location.
		for (ResourceKey<PlacedFeature> key : keys)
			assertSame(BuiltInRegistries.FEATURE.get(key.location()), BiomeModifications.resolve(key), key.toString());
		// Plains receives the same list as forest, in the same order.
		assertEquals(keys, BiomeModifications.getFeatures(Biomes.PLAINS));
		assertEquals(List.of("pear"), BiomeModifications.getFeatures(Biomes.FLOWER_FOREST).stream().map(k -> k.location().path()).toList());
	}

	@Test
	void leafConnectionsClearPersistentAndLowerDistanceOnTheSameLeaf() {
		BlockPos oak = new BlockPos(2, 65, -1), fruit = new BlockPos(-3, 70, 4);
		// The oak leaf starts persistent and at distance 7. The fruit leaf starts persistent and
		// keeps its default distance.
		level.setBlock(oak, Blocks.OAK_LEAVES.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true).setValue(LeavesBlock.DISTANCE, 7), 3);
		level.setBlock(fruit, SarosFruitTreesModModBlocks.FRUIT_LEAVE.defaultBlockState().setValue(LeavesBlock.PERSISTENT, true), 3);
		// Both positions are leaves of different kinds, and the pass must reset them alike.
		WorldGenTreeHelper.updateLeafConnections(level, 0, 64, 0, 4, 8);
		for (BlockPos pos : List.of(oak, fruit)) {
			assertFalse(at(pos).getValue(LeavesBlock.PERSISTENT), pos.toString());
			assertEquals(1, at(pos).getValue(LeavesBlock.DISTANCE), pos.toString());
		}
	}

	/**
	 * Checks the two ways decoration yields nothing.
	 */
	@Test
	void desertChunksAndOtherDimensionsGetNothing() {
		// No addition selects desert, so no feature is placed.
		assertTrue(decorate(level, DESERT, 24).isEmpty());
		ResourceKey<Level> nether = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "dimension"),
				Identifier.fromNamespaceAndPath("minecraft", "the_nether"));
		// A nether level with the same seed still gets no trees, even with the plains biome that
		// does get them in the overworld.
		assertTrue(decorate(new ServerLevel(server, nether, 20261218L), Biomes.PLAINS, 24).isEmpty());
	}
}
