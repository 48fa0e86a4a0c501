// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/** Stores block states by position (air where none) between the build limits, scheduled ticks and entities. */
public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "dimension"), Identifier.fromNamespaceAndPath("minecraft", "overworld"));
	public static final int MIN_Y = -64, MAX_Y = 319;

	protected record ScheduledTick(BlockPos pos, Block block) {
	}

	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;
	protected final RandomSource random;
	protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
	/** At most one pending tick per position and block, with the game time it is due at. */
	protected final Map<ScheduledTick, Long> scheduledTicks = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	protected long gameTime;

	protected Level(MinecraftServer server, ResourceKey<Level> dimension, RandomSource random) {
		this.server = server;
		this.dimension = dimension;
		this.random = random;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState state = blocks.get(pos);
		return state == null ? Blocks.AIR.defaultBlockState() : state;
	}

	/** Stores the state and, when it changed, calls the new block's onPlace. */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState old = getBlockState(pos);
		if (!hasChunkAt(pos) || old.equals(state))
			return false;
		if (state.getBlock() == Blocks.AIR)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		state.getBlock().onPlace(state, this, pos, old, false);
		return true;
	}

	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
		BlockState state = getBlockState(pos);
		if (state.getBlock() == Blocks.AIR)
			return false;
		if (dropBlock)
			Block.dropResources(state, this, pos, null);
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public boolean isClientSide() {
		return false;
	}

	public boolean hasChunkAt(BlockPos pos) {
		return pos.getY() >= MIN_Y && pos.getY() <= MAX_Y;
	}

	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduledTicks.putIfAbsent(new ScheduledTick(pos, block), gameTime + delay);
	}

	public RandomSource getRandom() {
		return random;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public MinecraftServer getServer() {
		return server;
	}

	public boolean addFreshEntity(Entity entity) {
		return entities.add(entity);
	}

	/** Host: the entities added to this world, in order. */
	public List<Entity> getAllEntities() {
		return entities;
	}

	/** One above the highest block that is not air, or the bottom of the world. */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = MAX_Y; y >= MIN_Y; y--)
			if (blocks.containsKey(new BlockPos(x, y, z)))
				return y + 1;
		return MIN_Y;
	}

	// Sounds, particles, level events and neighbour updates are not simulated.
	public void playSound(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	public void addParticle(ParticleTypes particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	public void levelEvent(int type, BlockPos pos, int data) {
	}

	public void updateNeighborsAt(BlockPos pos, Block block) {
	}
}
