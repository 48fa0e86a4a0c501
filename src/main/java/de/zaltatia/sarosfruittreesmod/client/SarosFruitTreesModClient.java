/*
 * Binds the worm GUI menu type to WormGUIScreen on the client, so opening that menu shows this
 * screen.
 */
package de.zaltatia.sarosfruittreesmod.client;

import de.zaltatia.sarosfruittreesmod.client.gui.WormGUIScreen;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.gui.screens.MenuScreens;

@Environment(EnvType.CLIENT)
public class SarosFruitTreesModClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// SarosFruitTreesModModMenus.WORM_GUI is read here, so the menu must already be registered
		// before this client setup runs.
		MenuScreens.register(SarosFruitTreesModModMenus.WORM_GUI, WormGUIScreen::new);
	}
}
