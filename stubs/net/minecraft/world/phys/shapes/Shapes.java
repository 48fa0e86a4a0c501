// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.phys.shapes;

public class Shapes {
	public static VoxelShape block() {
		return new VoxelShape();
	}

	public static VoxelShape empty() {
		return new VoxelShape();
	}
}
