/*
 * JUnit tests that place fruit leaves of a chosen type, growth stage and leaf distance at one
 * position and check ripening over scheduled ticks, drops on use, bone meal spending and the item
 * picked per type. States are built through placeLeaf and read back through stage.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock.FruitType;
import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock.GrowthStage;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;

import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;

import org.junit.jupiter.api.Test;

/** Ripening, harvest, bone meal and picking of fruit leaves. */
class FruitLeafTest extends StandInTestBase {
	/**
	 * Every test reuses this spot, so each placeLeaf there replaces what the last step left.
	 */
	private final BlockPos leaf = new BlockPos(-3, 70, 5);

	/**
	 * Flag 3 notifies neighbours and clients; distance is the LeavesBlock value, which the
	 * ripening test sets to 1 beside a log and 7 for a leaf with none.
	 */
	private void placeLeaf(BlockPos pos, FruitType type, GrowthStage stage, int distance) {
		level.setBlock(pos, SarosFruitTreesModModBlocks.FRUIT_LEAVE.defaultBlockState().setValue(FruitLeaveBlock.FRUIT_TYPE, type)
				.setValue(FruitLeaveBlock.GROWTH_STAGE, stage).setValue(LeavesBlock.DISTANCE, distance), 3);
	}

	private GrowthStage stage(BlockPos pos) {
		return at(pos).getValue(FruitLeaveBlock.GROWTH_STAGE);
	}

	@Test
	void aConnectedLeafRipensOnItsScheduledTicksAndAnUnconnectedOneDoesNot() {
		BlockPos unconnected = leaf.offset(5, 0, 0);
		set(leaf.below(), Blocks.OAK_LOG);
		placeLeaf(leaf, FruitType.PEAR, GrowthStage.STAGE_1, 1);
		placeLeaf(unconnected, FruitType.PEAR, GrowthStage.STAGE_1, 7);
		// Leaves set to DISTANCE 1 with no log near get 7 on their first scheduled tick, and keep it.
		List<BlockPos> detached = IntStream.rangeClosed(1, 20).mapToObj(i -> leaf.offset(0, 0, 3 * i)).toList();
		// Offsets 3, 6, up to 60 along z keep the twenty apple leaves three blocks apart and away
		// from the log under the pear leaf.
		detached.forEach(pos -> placeLeaf(pos, FruitType.APPLE, GrowthStage.STAGE_1, 1));
		// One tick short of the 2000-tick step, so the stage is checked once before the loop
		// starts.
		tick(1999);
		assertEquals(GrowthStage.STAGE_1, stage(leaf), "nothing before the first scheduled tick");
		int ticks = 1999;
		// Stops after at most 500 steps of 2000 ticks, because 1999 plus 499 steps is 999999,
		// still under the bound, so a leaf that never ripens fails on the assertion below.
		while (stage(leaf) != GrowthStage.STAGE_3 && ticks < 1_000_000) {
			tick(2000);
			ticks += 2000;
		}
		assertEquals(GrowthStage.STAGE_3, stage(leaf));
		assertEquals(GrowthStage.STAGE_1, stage(unconnected));
		for (BlockPos pos : detached) {
			assertEquals(7, at(pos).getValue(LeavesBlock.DISTANCE), pos.toString());
			assertEquals(GrowthStage.STAGE_1, stage(pos), pos.toString());
		}
		// Ripe fruit stays ripe until it is harvested.
		tick(20000);
		assertEquals(GrowthStage.STAGE_3, stage(leaf));
	}

	@Test
	void usingARipeLeafDropsItsFruitAndResetsIt_anUnripeLeafGivesNothing() {
		Map<FruitType, Item> fruits = Map.of(FruitType.APPLE, Items.APPLE, FruitType.GOLDEN_APPLE, Items.GOLDEN_APPLE, FruitType.ORANGE,
				SarosFruitTreesModModItems.ORANGE, FruitType.PEAR, SarosFruitTreesModModItems.PEAR);
		fruits.forEach((type, fruit) -> {
			// Cleared per fruit type so get(0) below reads this use's drop and not an earlier one.
			level.getAllEntities().clear();
			placeLeaf(leaf, type, GrowthStage.STAGE_3, 1);
			use(leaf);
			assertEquals(List.of(fruit), drops().stream().map(ItemStack::getItem).toList(), type.toString());
			assertEquals(1, drops().get(0).getCount());
			Entity drop = level.getAllEntities().get(0);
			// BlockPos.containing floors the drop's coordinates, so any point inside the leaf's
			// block counts, e.g. x -2.5 floors to -3.
			assertEquals(leaf, BlockPos.containing(drop.getX(), drop.getY(), drop.getZ()), "the fruit drops at the leaf");
			assertEquals(GrowthStage.STAGE_1, stage(leaf));
			assertEquals(type, at(leaf).getValue(FruitLeaveBlock.FRUIT_TYPE));
		});
		// Cleared once for both unripe uses, so the final isEmpty covers STAGE_1 and STAGE_2
		// together.
		level.getAllEntities().clear();
		for (GrowthStage unripe : List.of(GrowthStage.STAGE_1, GrowthStage.STAGE_2)) {
			placeLeaf(leaf, FruitType.APPLE, unripe, 1);
			use(leaf);
			assertEquals(unripe, stage(leaf));
		}
		assertTrue(drops().isEmpty());
	}

	@Test
	void boneMealIsSpentAndMovesTheLeafAStageWithinBoundedUses() {
		placeLeaf(leaf, FruitType.ORANGE, GrowthStage.STAGE_1, 1);
		ItemStack boneMeal = hold(Items.BONE_MEAL, 64);
		int uses = 0;
		// The stage may take several uses to move, so uses are counted, capped at 60, and the
		// count check relies on that number.
		while (stage(leaf) == GrowthStage.STAGE_1 && uses < 60) {
			use(leaf);
			uses++;
		}
		assertEquals(GrowthStage.STAGE_2, stage(leaf));
		// Every use spends one bone meal whether the stage moved or not, e.g. 4 uses leave 60.
		assertEquals(64 - uses, boneMeal.getCount());
		assertTrue(drops().isEmpty(), "bone meal harvests nothing");

		// A ripe leaf takes the bone meal but stays ripe.
		placeLeaf(leaf, FruitType.ORANGE, GrowthStage.STAGE_3, 1);
		use(leaf);
		assertEquals(GrowthStage.STAGE_3, stage(leaf));
		// The ripe leaf took one more, so 63 minus the earlier uses remain.
		assertEquals(63 - uses, boneMeal.getCount());
		assertTrue(drops().isEmpty());
	}

	@Test
	void boneMealIsKeptInCreative() {
		player.setGameMode(GameType.CREATIVE);
		placeLeaf(leaf, FruitType.APPLE, GrowthStage.STAGE_1, 1);
		ItemStack boneMeal = hold(Items.BONE_MEAL, 3);
		for (int i = 0; i < 60 && stage(leaf) != GrowthStage.STAGE_3; i++)
			use(leaf);
		assertEquals(GrowthStage.STAGE_3, stage(leaf));
		assertEquals(3, boneMeal.getCount());
	}

	@Test
	void pickingALeafGivesItsTypesSaplingsItem() {
		// GOLDEN_APPLE leaves expect the apple saplings item, the same as APPLE.
		Map<FruitType, Item> saplings = Map.of(FruitType.APPLE, SarosFruitTreesModModItems.APPLE_SAPLINGS, FruitType.GOLDEN_APPLE,
				SarosFruitTreesModModItems.APPLE_SAPLINGS, FruitType.ORANGE, SarosFruitTreesModModItems.ORANGES_SAPLINGS, FruitType.PEAR,
				SarosFruitTreesModModItems.PEAR_SAPLINGS);
		saplings.forEach((type, item) -> {
			placeLeaf(leaf, type, GrowthStage.STAGE_2, 3);
			assertEquals(item, player.gameMode.pickBlock(leaf).getItem(), type.toString());
		});
	}
}
