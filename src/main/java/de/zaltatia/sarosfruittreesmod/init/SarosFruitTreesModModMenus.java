/*
 * Registers the worm GUI menu type and keeps it in WORM_GUI. The client reads this field when it
 * binds the screen, so this registration must happen first.
 */
package de.zaltatia.sarosfruittreesmod.init;

import de.zaltatia.sarosfruittreesmod.world.inventory.WormGUIMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public class SarosFruitTreesModModMenus {
	public static MenuType<WormGUIMenu> WORM_GUI;

	public static void registerMenus() {
		// WormGUIMenu::new is the factory the menu type calls to build a menu from a container id
		// and the player inventory.
		WORM_GUI = Registry.register(BuiltInRegistries.MENU, Identifier.fromNamespaceAndPath("saros_fruit_trees_mod", "worm_gui"), new MenuType<>(WormGUIMenu::new, FeatureFlags.VANILLA_SET));
	}
}
