// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
	public static final IntegerProperty DISTANCE = IntegerProperty.create("distance", 1, 7);
	public static final BooleanProperty PERSISTENT = BooleanProperty.create("persistent");
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
}
