// Stand-in of Fabric API for the mod's build and tests; not Fabric.
package net.fabricmc.fabric.api.client.screenhandler.v1;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ScreenRegistry {
	public static <H extends AbstractContainerMenu, S extends Screen> void register(MenuType<? extends H> type, MenuScreens.ScreenConstructor<H, S> screenFactory) {
		MenuScreens.register(type, screenFactory);
	}
}
