// Stand-in of Minecraft for the mod's build and tests; not the game.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;

public record FeaturePlaceContext<FC>(ServerLevel level, RandomSource random, BlockPos origin) {
}
