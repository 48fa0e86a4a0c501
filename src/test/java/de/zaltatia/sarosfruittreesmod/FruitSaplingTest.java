/*
 * JUnit tests for the fruit saplings: planting on allowed and refused ground, growth one stage at
 * a time by server ticks or bone meal until a tree of fruit leaves replaces the sapling, creative
 * mode keeping items, and the item each sapling gives back. plant puts a ground block at one fixed
 * spot and uses the item on it, so the sapling stands right above, and leafTypes with assertTreeOf
 * then inspect the grown tree.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.block.FruitSaplingBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

/** Planting, growth and drops of the fruit saplings. */
class FruitSaplingTest extends StandInTestBase {
	private final BlockPos ground = new BlockPos(10, 64, -7);
	private final BlockPos sapling = ground.above();

	/** Plants the item on the ground block and gives back the stack that was held. */
	private ItemStack plant(Item item, Block groundBlock) {
		set(ground, groundBlock);
		// Two items are held so a planted sapling leaves 1 and a refused plant leaves 2.
		ItemStack held = hold(item, 2);
		use(ground);
		return held;
	}

	private FruitSaplingBlock.FruitType saplingType() {
		return at(sapling).getValue(FruitSaplingBlock.FRUIT_TYPE);
	}

	/** The fruit types of the fruit leaves within the tree's box around the sapling's place. */
	private List<FruitLeaveBlock.FruitType> leafTypes() {
		List<FruitLeaveBlock.FruitType> types = new ArrayList<>();
		// Nine by nine by nine positions, 729 in all, from the sapling's level up to 8 above and 4
		// to each side.
		for (int dx = -4; dx <= 4; dx++)
			for (int dy = 0; dy <= 8; dy++)
				for (int dz = -4; dz <= 4; dz++) {
					BlockState state = at(sapling.offset(dx, dy, dz));
					if (state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE)
						types.add(state.getValue(FruitLeaveBlock.FRUIT_TYPE));
				}
		return types;
	}

	private void assertTreeOf(FruitLeaveBlock.FruitType type) {
		assertEquals(Blocks.OAK_LOG, at(sapling).getBlock(), "the trunk stands where the sapling stood");
		List<FruitLeaveBlock.FruitType> types = leafTypes();
		// allMatch is true on an empty list, so this size check is what shows a tree grew.
		assertTrue(types.size() > 8, "fruit leaves around the trunk: " + types.size());
		assertTrue(types.stream().allMatch(t -> t == type), "all leaves carry " + type + ": " + types);
	}

	@Test
	void eachSaplingsItemPlantsItsTypeOnGrassDirtAndGoldenFarmland() {
		Map<Item, FruitSaplingBlock.FruitType> items = Map.of(SarosFruitTreesModModItems.APPLE_SAPLINGS, FruitSaplingBlock.FruitType.APPLE,
				SarosFruitTreesModModItems.ORANGES_SAPLINGS, FruitSaplingBlock.FruitType.ORANGE, SarosFruitTreesModModItems.PEAR_SAPLINGS,
				FruitSaplingBlock.FruitType.PEAR);
		for (Block groundBlock : List.of(Blocks.GRASS_BLOCK, Blocks.DIRT, SarosFruitTreesModModBlocks.GOLDEN_FARMLAND)) {
			// Three grounds times three items give nine plants; the spot above the ground is
			// cleared first because the last plant left a sapling there.
			items.forEach((item, type) -> {
				set(sapling, Blocks.AIR);
				ItemStack held = plant(item, groundBlock);
				// Only apple saplings on golden farmland expect GOLDEN_APPLE; pear on golden
				// farmland stays PEAR.
				boolean golden = type == FruitSaplingBlock.FruitType.APPLE && groundBlock == SarosFruitTreesModModBlocks.GOLDEN_FARMLAND;
				assertEquals(SarosFruitTreesModModBlocks.FRUIT_SAPLING, at(sapling).getBlock(), item + " on " + groundBlock);
				assertEquals(golden ? FruitSaplingBlock.FruitType.GOLDEN_APPLE : type, saplingType(), item + " on " + groundBlock);
				assertEquals(0, at(sapling).getValue(FruitSaplingBlock.STAGE));
				assertEquals(1, held.getCount(), "one item used");
			});
		}
	}

	@Test
	void planting_isRefusedOnOtherGroundOrWithoutRoomAndKeepsTheItem_andCostsNothingInCreative() {
		ItemStack held = plant(SarosFruitTreesModModItems.APPLE_SAPLINGS, Blocks.GLASS);
		assertEquals(Blocks.AIR, at(sapling).getBlock());
		assertEquals(2, held.getCount());

		set(sapling, Blocks.DIRT);
		// Dirt now fills the spot above the grass, so the plant is refused for lack of air.
		held = plant(SarosFruitTreesModModItems.PEAR_SAPLINGS, Blocks.GRASS_BLOCK);
		assertEquals(Blocks.DIRT, at(sapling).getBlock());
		assertEquals(2, held.getCount());

		set(sapling, Blocks.AIR);
		// Uses the still-held pear stack on the ground's north face instead of its top.
		player.gameMode.useItemOn(ground, Direction.NORTH);
		assertEquals(Blocks.AIR, at(sapling).getBlock(), "only the top face plants");
		assertEquals(2, held.getCount());

		set(sapling, Blocks.AIR);
		// Creative is set before plant, whose fresh stack of 2 must stay at 2.
		player.setGameMode(GameType.CREATIVE);
		held = plant(SarosFruitTreesModModItems.ORANGES_SAPLINGS, Blocks.GRASS_BLOCK);
		assertEquals(FruitSaplingBlock.FruitType.ORANGE, saplingType());
		assertEquals(2, held.getCount());
	}

	@Test
	void aPlantedSaplingGrowsIntoATreeByServerTicksAlone() {
		plant(SarosFruitTreesModModItems.APPLE_SAPLINGS, Blocks.GRASS_BLOCK);
		int stage = 0;
		// The bound is three million ticks; the loop ends once the tree has replaced the sapling
		// block.
		for (int t = 0; t < 3_000_000 && at(sapling).getBlock() == SarosFruitTreesModModBlocks.FRUIT_SAPLING; t++) {
			server.tickServer();
			// The stage is read only while the sapling stands, since the oak log that replaces it
			// has no STAGE property.
			if (at(sapling).getBlock() == SarosFruitTreesModModBlocks.FRUIT_SAPLING) {
				int now = at(sapling).getValue(FruitSaplingBlock.STAGE);
				assertTrue(now == stage || now == stage + 1, "one stage at a time");
				stage = now;
			}
		}
		// 4 is the last stage seen, so the sapling went 0, 1, 2, 3, 4 before the tree grew.
		assertEquals(4, stage);
		assertTreeOf(FruitLeaveBlock.FruitType.APPLE);
	}

	@Test
	void boneMealAdvancesTheSaplingAndGrowsEachTypesTree() {
		for (Item item : List.of(SarosFruitTreesModModItems.APPLE_SAPLINGS, SarosFruitTreesModModItems.ORANGES_SAPLINGS,
				SarosFruitTreesModModItems.PEAR_SAPLINGS)) {
			// Apple saplings run on grass and golden farmland, the others on grass only, four runs
			// in all.
			for (Block golden : item == SarosFruitTreesModModItems.APPLE_SAPLINGS ? List.of(Blocks.GRASS_BLOCK, SarosFruitTreesModModBlocks.GOLDEN_FARMLAND)
					: List.of(Blocks.GRASS_BLOCK)) {
				level.getAllEntities().clear();
				// Clears the previous run's tree from the same 729-position box that leafTypes
				// reads.
				for (int dx = -4; dx <= 4; dx++)
					for (int dy = 0; dy <= 8; dy++)
						for (int dz = -4; dz <= 4; dz++)
							set(sapling.offset(dx, dy, dz), Blocks.AIR);
				plant(item, golden);
				FruitSaplingBlock.FruitType type = saplingType();
				ItemStack boneMeal = hold(Items.BONE_MEAL, 64);
				int uses = 0;
				// At most 64 uses, the whole stack.
				while (at(sapling).getBlock() == SarosFruitTreesModModBlocks.FRUIT_SAPLING && uses < 64) {
					int stage = at(sapling).getValue(FruitSaplingBlock.STAGE);
					use(sapling);
					uses++;
					// The use that grows the tree is not stage-checked, as the log has no STAGE.
					if (at(sapling).getBlock() == SarosFruitTreesModModBlocks.FRUIT_SAPLING)
						assertTrue(at(sapling).getValue(FruitSaplingBlock.STAGE) - stage <= 1);
				}
				assertEquals(64 - uses, boneMeal.getCount(), "each use spends one bone meal");
				// The sapling's type maps to the leaf type by enum name, e.g. GOLDEN_APPLE to
				// GOLDEN_APPLE.
				assertTreeOf(FruitLeaveBlock.FruitType.valueOf(type.name()));
				if (type == FruitSaplingBlock.FruitType.GOLDEN_APPLE)
					assertEquals(Blocks.GRASS_BLOCK, at(ground).getBlock(), "the golden tree sets grass under itself");
			}
		}
	}

	@Test
	void boneMealIsKeptInCreative() {
		plant(SarosFruitTreesModModItems.PEAR_SAPLINGS, Blocks.GRASS_BLOCK);
		player.setGameMode(GameType.CREATIVE);
		ItemStack boneMeal = hold(Items.BONE_MEAL, 5);
		for (int i = 0; i < 20 && at(sapling).getValue(FruitSaplingBlock.STAGE) == 0; i++)
			use(sapling);
		// Exactly 1: the loop stops on the first use that moves the stage, and all 5 bone meal
		// remain.
		assertEquals(1, at(sapling).getValue(FruitSaplingBlock.STAGE));
		assertEquals(5, boneMeal.getCount());
	}

	@Test
	void breakingOrPickingASaplingGivesItsTypesSaplingsItem() {
		// Both apple saplings give back the apple saplings item, though the one on golden farmland
		// is GOLDEN_APPLE.
		Map<Block, Item> expected = Map.of(Blocks.GRASS_BLOCK, SarosFruitTreesModModItems.APPLE_SAPLINGS, SarosFruitTreesModModBlocks.GOLDEN_FARMLAND,
				SarosFruitTreesModModItems.APPLE_SAPLINGS);
		expected.forEach((groundBlock, item) -> {
			level.getAllEntities().clear();
			plant(SarosFruitTreesModModItems.APPLE_SAPLINGS, groundBlock);
			assertEquals(item, player.gameMode.pickBlock(sapling).getItem());
			player.gameMode.destroyBlock(sapling);
			assertEquals(Blocks.AIR, at(sapling).getBlock());
			// Breaking drops exactly one item, the same one picking gives.
			assertEquals(List.of(item), drops().stream().map(ItemStack::getItem).toList());
		});
		for (Item item : List.of(SarosFruitTreesModModItems.ORANGES_SAPLINGS, SarosFruitTreesModModItems.PEAR_SAPLINGS)) {
			level.getAllEntities().clear();
			plant(item, Blocks.DIRT);
			assertEquals(item, player.gameMode.pickBlock(sapling).getItem());
			player.gameMode.destroyBlock(sapling);
			assertEquals(List.of(item), drops().stream().map(ItemStack::getItem).toList());
		}
	}
}
