// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.phys.shapes;

/** Shapes are not simulated: collision and outlines belong to the renderer and the physics. */
public class VoxelShape {
}
