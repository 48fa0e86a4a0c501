/*
 * Tests building the worm remover stage by stage and catching the worm through its screen. The
 * helpers read or force the STAGE property of the block that sits on the ground block. feed holds
 * one item and uses it on the block, and reports whether the stack ran out. One test walks the
 * build from stage 0 through 8, then ticks until the block reaches 30. Another test checks the
 * message for each stage when a wrong item is used. The last test presses the screen's button on a
 * finished remover, once with effect and once without.
 */
package de.zaltatia.sarosfruittreesmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosfruittreesmod.block.WormRemoverBlock;
import de.zaltatia.sarosfruittreesmod.client.gui.WormGUIScreen;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.world.inventory.WormGUIMenu;

import java.util.List;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** Building the worm remover and catching the worm through its screen. */
class WormRemoverTest extends StandInTestBase {
	/**
	 * The remover sits directly above this ground block, where placing the item on the ground's
	 * top face puts it.
	 */
	private final BlockPos ground = new BlockPos(0, 63, 0);
	private final BlockPos remover = ground.above();

	private int stage() {
		return at(remover).getValue(WormRemoverBlock.STAGE);
	}

	/**
	 * Places the remover at the given stage directly, so a test can skip the build steps.
	 */
	private void setStage(int stage) {
		level.setBlock(remover, SarosFruitTreesModModBlocks.WORM_REMOVER.defaultBlockState().setValue(WormRemoverBlock.STAGE, stage), 3);
	}

	/** Uses one item of the kind on the remover and tells whether it was spent. */
	private boolean feed(ItemLike item) {
		ItemStack held = hold(item, 1);
		use(remover);
		// The held stack holds one item, so an empty stack after use means it was spent.
		return held.isEmpty();
	}

	private AdvancementHolder wormiTime() {
		return server.getAdvancements().get(Identifier.fromNamespaceAndPath(SarosFruitTreesModMod.MODID, "wormi_time"));
	}

	@Test
	void theBuildSequenceLeadsToStageThirty() {
		set(ground, Blocks.DIRT);
		hold(SarosFruitTreesModModItems.WORM_REMOVER, 1);
		use(ground);
		// A freshly placed remover starts at stage 0.
		assertEquals(0, stage());
		// Four dirt blocks take it from stage 1 to stage 4, one stage each.
		for (int i = 1; i <= 4; i++) {
			assertTrue(feed(Blocks.DIRT));
			assertEquals(i, stage());
		}
		assertTrue(feed(Items.WHEAT_SEEDS));
		assertEquals(5, stage());
		assertTrue(feed(SarosFruitTreesModModItems.ROTTEN_APPLE));
		// The rotten apple moves the stage from 5 to 7, skipping 6.
		assertEquals(7, stage());
		assertTrue(feed(Blocks.GLASS));
		assertEquals(8, stage());
		int ticks = 0;
		// The loop ticks one at a time, up to 20000 ticks. Every stage it passes through must stay
		// at 8 or above.
		while (stage() != 30 && ticks < 20000) {
			tick(1);
			ticks++;
			assertTrue(stage() >= 8, "the loop stays within 8..30");
		}
		assertEquals(30, stage());
		// Fifty more ticks must leave stage 30 unchanged, and the build sends no chat messages.
		tick(50);
		assertEquals(30, stage(), "the finished remover waits");
		assertTrue(player.receivedMessages.isEmpty());
	}

	@Test
	void aWrongItemSendsTheStagesMessageAndChangesNothing() {
		String[] expected = {"Fill the worm remover with dirt first.", "The worm remover needs wheat seeds.",
				"The worm remover needs a rotten apple.", "The worm remover needs a glass block.", "The worm remover needs a glass block.",
				"Wait for the worm to come out."};
		// Paired with expected by index. Stages 6 and 7 both ask for glass, and 12 is one of the
		// waiting stages.
		int[] stages = {0, 4, 5, 6, 7, 12};
		for (int i = 0; i < stages.length; i++) {
			setStage(stages[i]);
			assertFalse(feed(Items.APPLE));
			assertEquals(stages[i], stage());
			// Each wrong use adds one message. The last one must match the stage.
			assertEquals(expected[i], player.receivedMessages.get(player.receivedMessages.size() - 1));
		}
		// Six wrong uses give exactly six messages.
		assertEquals(stages.length, player.receivedMessages.size());
		// Stage 6 can only be set by hand, since the build skips it, but glass still moves it on
		// to 7.
		setStage(6);
		assertTrue(feed(Blocks.GLASS));
		assertEquals(7, stage());
	}

	@Test
	void theScreensButtonCatchesTheWormOnce() {
		setStage(30);
		hold(Items.APPLE, 1);
		// On a finished remover even an apple opens the menu and grants the advancement.
		use(remover);
		assertTrue(player.getAdvancements().getOrStartProgress(wormiTime()).isDone());
		assertTrue(player.containerMenu instanceof WormGUIMenu);
		WormGUIScreen screen = (WormGUIScreen) Minecraft.getInstance().screen;
		assertEquals("Worm Remover", screen.getTitle().getString());
		// The screen's first child must be its only button.
		Button button = screen.children().get(0);
		assertEquals("Catch the worm", button.getMessage().getString());

		button.onPress();
		// The press resets the block to stage 0, sends one message and puts one worm into
		// inventory slot 1. It also closes both the screen and the menu.
		assertEquals(0, stage());
		assertEquals(List.of("You caught the worm!"), player.receivedMessages);
		assertEquals(SarosFruitTreesModModItems.WORM, player.getInventory().getItem(1).getItem());
		assertEquals(1, player.getInventory().getItem(1).getCount());
		assertNull(Minecraft.getInstance().screen);
		assertNull(player.containerMenu);

		// The remover is no longer finished: a second press does nothing.
		button.onPress();
		assertEquals(0, stage());
		assertEquals(1, player.getInventory().getItem(1).getCount());
		assertEquals(1, player.receivedMessages.size());
	}
}
