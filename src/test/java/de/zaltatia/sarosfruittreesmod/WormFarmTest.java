/*
 * Tests the worm item used on a composter and what breaking golden farmland does. Using a worm on
 * a composter must drop one golden farmland item, spend one worm and grant an advancement. Using
 * the worm on another block, or another item on the composter, must change nothing. Breaking
 * golden farmland must remove only the oak logs in the seven blocks above it.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The worm farm on the composter and breaking golden farmland. */
class WormFarmTest extends StandInTestBase {
	private final BlockPos pos = new BlockPos(4, 60, 4);

	/**
	 * Looks up the advancement by the mod id and its name as it stands.
	 */
	private AdvancementHolder workHasPaidOff() {
		return server.getAdvancements().get(Identifier.fromNamespaceAndPath(SarosFruitTreesModMod.MODID, "finallytheworkhapaidoff"));
	}

	@Test
	void aWormOnAComposterGivesGoldenFarmlandAndTheAdvancement() {
		set(pos, Blocks.COMPOSTER);
		ItemStack worms = hold(SarosFruitTreesModModItems.WORM, 3);
		use(pos);
		// Exactly one item entity appears, and it holds golden farmland.
		assertEquals(List.of(SarosFruitTreesModModItems.GOLDEN_FARMLAND), drops().stream().map(ItemStack::getItem).toList());
		assertTrue(player.getAdvancements().getOrStartProgress(workHasPaidOff()).isDone());
		// Only one worm of the three is spent. The composter block stays in place.
		assertEquals(2, worms.getCount());
		assertEquals(Blocks.COMPOSTER, at(pos).getBlock());
	}

	@Test
	void anotherBlockOrAnotherItemChangesNothing() {
		set(pos, Blocks.DIRT);
		ItemStack worms = hold(SarosFruitTreesModModItems.WORM, 3);
		// A worm used on dirt is not spent.
		use(pos);
		assertEquals(3, worms.getCount());
		set(pos, Blocks.COMPOSTER);
		ItemStack apples = hold(Items.APPLE, 3);
		use(pos);
		// An apple on a composter is not spent either, and it drops nothing or grants nothing.
		assertEquals(3, apples.getCount());
		assertTrue(drops().isEmpty());
		assertFalse(player.getAdvancements().getOrStartProgress(workHasPaidOff()).isDone());
	}

	@Test
	void breakingGoldenFarmlandTakesDownTheOakLogsUpToSevenAbove() {
		set(pos, SarosFruitTreesModModBlocks.GOLDEN_FARMLAND);
		// Builds a column of logs from y+1 to y+8 with glass at y+4.
		for (int y = 1; y <= 8; y++)
			set(pos.offset(0, y, 0), y == 4 ? Blocks.GLASS : Blocks.OAK_LOG);
		player.gameMode.destroyBlock(pos);
		assertEquals(Blocks.AIR, at(pos).getBlock());
		for (int y = 1; y <= 7; y++)
			assertEquals(y == 4 ? Blocks.GLASS : Blocks.AIR, at(pos.offset(0, y, 0)).getBlock(), "y+" + y);
		// The log at y+8 is beyond the reach of seven and remains.
		assertEquals(Blocks.OAK_LOG, at(pos.offset(0, 8, 0)).getBlock());
		// Six item entities, all oak logs, one for each removed log. The farmland itself leaves no
		// item entity.
		assertEquals(6, drops().size());
		assertTrue(drops().stream().allMatch(stack -> stack.getItem() == Blocks.OAK_LOG.asItem()));
	}
}
