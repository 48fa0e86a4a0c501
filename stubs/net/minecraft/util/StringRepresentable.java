// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.util;

public interface StringRepresentable {
	String getSerializedName();
}
