// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.client.renderer;

/** Rendering is not simulated; these only name the layers. */
public enum RenderType {
	CUTOUT, TRANSLUCENT;

	public static RenderType cutout() {
		return CUTOUT;
	}

	public static RenderType translucent() {
		return TRANSLUCENT;
	}
}
