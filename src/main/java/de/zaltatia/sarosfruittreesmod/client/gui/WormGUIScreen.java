/*
 * Client screen for the worm menu: it fixes the remover's position once and shows a single centred
 * button that sends button 0 with those coordinates to the server through ModNetwork.
 */
package de.zaltatia.sarosfruittreesmod.client.gui;

import de.zaltatia.sarosfruittreesmod.network.ModNetwork;
import de.zaltatia.sarosfruittreesmod.network.WormGUIButtonMessage;
import de.zaltatia.sarosfruittreesmod.world.inventory.WormGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.phys.BlockHitResult;

public class WormGUIScreen extends AbstractContainerScreen<WormGUIMenu> {
	/**
	 * Set in the constructor; each click reuses it rather than reading the crosshair again.
	 */
	private final BlockPos pos;

	public WormGUIScreen(WormGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// The client's menu has no position; the player has just used the remover under the
		// crosshair.
		this.pos = container.pos != null ? container.pos : ((BlockHitResult) Minecraft.getInstance().hitResult).getBlockPos();
	}

	@Override
	protected void init() {
		super.init();
		// The 120 by 20 button is centred: on a 320 by 240 screen it sits at x 100, y 110.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.saros_fruit_trees_mod.worm_gui.catch_the_worm"), e -> {
			ModNetwork.sendToServer(new WormGUIButtonMessage(0, pos.getX(), pos.getY(), pos.getZ()));
		}).bounds(this.width / 2 - 60, this.height / 2 - 10, 120, 20).build());
	}
}
