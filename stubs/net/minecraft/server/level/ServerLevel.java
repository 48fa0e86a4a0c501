// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level {
	private final StructureTemplateManager structureManager = new StructureTemplateManager();
	private final long seed;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
		super(server, dimension, RandomSource.create(seed));
		this.seed = seed;
	}

	public ServerLevel getLevel() {
		return this;
	}

	public long getSeed() {
		return seed;
	}

	public StructureTemplateManager getStructureManager() {
		return structureManager;
	}

	public int sendParticles(ParticleTypes particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
		// Nothing is sent and 0 is returned, while Minecraft returns how many players the
		// particles were sent to.
		return 0;
	}

	/**
	 * One tick: the due scheduled ticks run (only if their block is still there), then each block
	 * whose properties ask for random ticks gets one with odds of 3 in 4096.
	 */
	public void tick() {
		gameTime++;
		List<Map.Entry<ScheduledTick, Long>> due = scheduledTicks.entrySet().stream()
				.filter(e -> e.getValue() <= gameTime).sorted(Map.Entry.comparingByValue(Comparator.naturalOrder())).toList();
		for (Map.Entry<ScheduledTick, Long> entry : due) {
			ScheduledTick tick = entry.getKey();
			scheduledTicks.remove(tick);
			BlockState state = getBlockState(tick.pos());
			if (state.getBlock() == tick.block())
				state.getBlock().tick(state, this, tick.pos(), random);
		}
		List<BlockPos> chosen = new ArrayList<>();
		blocks.forEach((pos, state) -> {
			// Each block is rolled on its own here, while Minecraft picks randomTickSpeed
			// positions (3 by default) in each 16×16×16 section.
			if (state.getBlock().isRandomlyTicking(state) && random.nextInt(4096) < 3)
				chosen.add(pos);
		});
		for (BlockPos pos : chosen) {
			BlockState state = getBlockState(pos);
			if (state.getBlock().isRandomlyTicking(state))
				state.getBlock().randomTick(state, this, pos, random);
		}
	}
}
