// The start: does the host's part in the stand-in (stubs/) and prints what the mod registered.
package example;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class StandInExample {
	public static void main(String[] args) {
		// Fabric Loader reads fabric.mod.json and calls the main, then the client entrypoints.
		FabricLoaderImpl.load();
		// The stand-in server with one world and one player.
		MinecraftServer server = new MinecraftServer(42L);
		new ServerPlayer(server.overworld());

		print("Blocks", BuiltInRegistries.BLOCK.keySet());
		print("Items", BuiltInRegistries.ITEM.keySet());
		print("Features", BuiltInRegistries.FEATURE.keySet());
		print("Menus", BuiltInRegistries.MENU.keySet());
		for (Identifier id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
			System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().getItem() + ":");
			for (ItemStack stack : tab.getDisplayItems())
				System.out.println("  " + stack.getItem() + " \"" + stack.getHoverName().getString() + "\"");
		}
	}

	private static void print(String title, Iterable<Identifier> ids) {
		System.out.println(title + " of the mod:");
		for (Identifier id : ids)
			if (id.namespace().equals("saros_fruit_trees_mod"))
				System.out.println("  " + id);
	}
}
