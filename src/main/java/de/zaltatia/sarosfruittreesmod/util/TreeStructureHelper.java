package de.zaltatia.sarosfruittreesmod.util;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Post-placement fixes for grown fruit trees, working on a box around a centre point.
 */
public class TreeStructureHelper {
    /**
     * Helper method to find fruit leave blocks in an area and update their fruit type
     *
     * @param world      The world accessor
     * @param centerX    The center X coordinate
     * @param centerY    The center Y coordinate
     * @param centerZ    The center Z coordinate
     * @param radius     The search radius
     * @param height     The height to search
     * @param fruitType The fruit type to set
     */
    public static void updateFruitLeaveBlocks(LevelAccessor world, double centerX, double centerY, double centerZ, int radius, int height, FruitLeaveBlock.FruitType fruitType) {
        // The box spans -radius..radius on x and z and 0..height on y, all inclusive. That is
        // (2r+1)^2*(height+1) positions; for example, r=2 and height=6 gives 25*7 = 175.
        Block fruitLeaveBlock = SarosFruitTreesModModBlocks.FRUIT_LEAVE;
        FruitLeaveBlock.GrowthStage[] allStages = FruitLeaveBlock.GrowthStage.values();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= height; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                    BlockState state = world.getBlockState(pos);

                    if (state.getBlock() == fruitLeaveBlock) {
                        boolean shouldUpdate = true;

                        // Only APPLE leaves or leaves already of the target type are rewritten.
                        // Other fruit types are left untouched, so an overlapping tree keeps its
                        // fruit. A fruit leaf without FRUIT_TYPE is always rewritten.
                        if (state.getBlock() == fruitLeaveBlock && state.hasProperty(FruitLeaveBlock.FRUIT_TYPE)) {
                            FruitLeaveBlock.FruitType currentType = state.getValue(FruitLeaveBlock.FRUIT_TYPE);
                            shouldUpdate = currentType == FruitLeaveBlock.FruitType.APPLE || currentType == fruitType;
                        }

                        // Each leaf rolls its own growth stage, so one tree shows mixed stages.
                        // The new state starts from defaultBlockState, so any other properties of
                        // the old state are dropped.
                        if (shouldUpdate) {
                            // choose a random growth stage
                            FruitLeaveBlock.GrowthStage randomStage = allStages[world instanceof ServerLevel serverLevel ? serverLevel.getRandom().nextInt(allStages.length) : (int) (Math.random() * allStages.length)];

                            // build new state
                            BlockState newState = fruitLeaveBlock.defaultBlockState()
                                    .setValue(FruitLeaveBlock.FRUIT_TYPE, fruitType)
                                    .setValue(FruitLeaveBlock.GROWTH_STAGE, randomStage)
                                    .setValue(LeavesBlock.PERSISTENT, false)
                                    .setValue(LeavesBlock.DISTANCE, 1);

                            // ensure waterlogged is false if present
                            if (newState.hasProperty(BlockStateProperties.WATERLOGGED)) {
                                // DISTANCE 1 and PERSISTENT false make the leaf count as next to a
                                // log while still able to decay.
                                newState = newState.setValue(BlockStateProperties.WATERLOGGED, false);
                            }

                            // flags = 3: update clients and notify neighbors
                            world.setBlock(pos, newState, 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Update leaf connections inside the tree structure so they properly connect to logs
     *
     * @param world      The world accessor
     * @param centerX    The center X coordinate
     * @param centerY    The center Y coordinate
     * @param centerZ    The center Z coordinate
     * @param radius     The search radius
     * @param height     The height to search
     */
    public static void updateLeafConnections(LevelAccessor world, double centerX, double centerY, double centerZ, int radius, int height) {
        // Only oak logs are collected here. The set decides only whether the second pass runs, so
        // a box without oak logs gets no changes at all.
        Set<BlockPos> logPositions = new HashSet<>();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= height; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                    BlockState state = world.getBlockState(pos);

                    if (state.getBlock() == Blocks.OAK_LOG) {
                        logPositions.add(pos);
                    }
                }
            }
        }

        if (!logPositions.isEmpty()) {
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dy = 0; dy <= height; dy++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                        BlockState state = world.getBlockState(pos);

                        if (state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE ||
                                state.getBlock() == Blocks.OAK_LEAVES) {
                            // Neighbour updates need a Level. On other accessors only the
                            // PERSISTENT reset below happens.
                            if (world instanceof Level level) {
                                level.updateNeighborsAt(pos, state.getBlock());
                            }

                            if (state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE &&
                                    state.hasProperty(BlockStateProperties.PERSISTENT) &&
                                    state.getValue(BlockStateProperties.PERSISTENT)) {
                                world.setBlock(pos, state.setValue(BlockStateProperties.PERSISTENT, false), 3);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Gets a random tree structure name
     * @param world The server level
     * @param isGoldenApple Whether the tree is for golden apples (currently unused)
     * @param isOrange Whether the tree is for oranges (currently unused)
     * @return A random tree structure name
     */
    public static String getRandomTreeStructureName(ServerLevel world, boolean isGoldenApple, boolean isOrange) {
        // Only four names are offered here. The fallback loop in PearTreeGrowthProcedure also
        // tries baum5. Both boolean parameters go unread.
        String[] treeStructureNames = {"baum1", "baum2", "baum3", "baum4"};
        return treeStructureNames[world.getRandom().nextInt(treeStructureNames.length)];
    }
}
