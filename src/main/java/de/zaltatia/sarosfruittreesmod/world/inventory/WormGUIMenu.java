package de.zaltatia.sarosfruittreesmod.world.inventory;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class WormGUIMenu extends AbstractContainerMenu {
	/**
	 * The worm remover the menu belongs to. It is null on the client, whose menu the menu type
	 * creates without a position.
	 */
	public final BlockPos pos;

	public WormGUIMenu(int id, Inventory inv) {
		this(id, inv, null);
	}

	public WormGUIMenu(int id, Inventory inv, BlockPos pos) {
		super(SarosFruitTreesModModMenus.WORM_GUI, id);
		this.pos = pos;
	}
}
