/*
 * Supplies the random choices for world-generated fruit trees and post-processes a placed tree.
 * The selection helpers draw only from the given RandomSource: a structure name, a fruit type, a
 * group size and an offset within a group. The region methods share one box: x and z within
 * ±radius of the center, y from the center up to center+height inclusive. The fruit rewrite is
 * wrapped in two waterlogging passes, and the connection pass clears persistence and pulls leaf
 * distance to 1 on oak and fruit leaves.
 */
package de.zaltatia.sarosfruittreesmod.util;

import de.zaltatia.sarosfruittreesmod.block.FruitLeaveBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Helper class for tree generation during WorldGen.
 * Similar to TreeStructureHelper but uses RandomSource instead of ServerLevel
 */
public class WorldGenTreeHelper {
    /**
     * Updates fruit leave blocks in the tree structure to match the specified fruit type.
     * Also removes the waterlogged state from leaves in the area.
     */
    public static void updateFruitLeaveBlocks(LevelAccessor world, double centerX, double centerY, double centerZ, int radius, int height, FruitLeaveBlock.FruitType fruitType) {
        Block fruitLeaveBlock = SarosFruitTreesModModBlocks.FRUIT_LEAVE;
        // values() builds a fresh array on each call; its length sets the range of the random
        // stage index.
        FruitLeaveBlock.GrowthStage[] allStages = FruitLeaveBlock.GrowthStage.values();

        // First pass: Remove waterlogged state from all leaf blocks (including regular oak leaves)
        fixWaterloggedLeaves(world, centerX, centerY, centerZ, radius, height);

        // With radius 2 and height 6 this visits 5*5*7 = 175 positions; BlockPos.containing floors
        // the double coordinates.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= height; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                    BlockState state = world.getBlockState(pos);

                    if (state.getBlock() == fruitLeaveBlock) {
                        boolean shouldUpdate = true;

                        // Only leaves that are APPLE or already the target type are rewritten, so
                        // an ORANGE leaf is kept when the target is PEAR.
                        if (state.hasProperty(FruitLeaveBlock.FRUIT_TYPE)) {
                            FruitLeaveBlock.FruitType currentType = state.getValue(FruitLeaveBlock.FRUIT_TYPE);
                            shouldUpdate = currentType == FruitLeaveBlock.FruitType.APPLE || currentType == fruitType;
                        }

                        if (shouldUpdate) {
                            // The stage comes from the level's random only on a ServerLevel; any
                            // other accessor falls back to Math.random, so the result isn't tied
                            // to the world seed there.
                            FruitLeaveBlock.GrowthStage randomStage = allStages[world instanceof ServerLevel serverLevel
                                    ? serverLevel.getRandom().nextInt(allStages.length)
                                    : (int)(Math.random() * allStages.length)];

                            // Build new state with fruit type and growth stage
                            BlockState newState = fruitLeaveBlock.defaultBlockState()
                                    .setValue(FruitLeaveBlock.FRUIT_TYPE, fruitType)
                                    .setValue(FruitLeaveBlock.GROWTH_STAGE, randomStage);

                            // Explicitly disable waterlogged if present
                            if (newState.hasProperty(BlockStateProperties.WATERLOGGED)) {
                                // Each setValue here is guarded by hasProperty, because setting a
                                // property the state lacks throws.
                                newState = newState.setValue(BlockStateProperties.WATERLOGGED, false);
                            }

                            // Ensure other required properties are set
                            if (newState.hasProperty(BlockStateProperties.DISTANCE)) {
                                // DISTANCE 1 counts the leaf as next to a log, and PERSISTENT
                                // false leaves it subject to normal leaf decay.
                                newState = newState.setValue(BlockStateProperties.DISTANCE, 1);
                            }
                            if (newState.hasProperty(BlockStateProperties.PERSISTENT)) {
                                newState = newState.setValue(BlockStateProperties.PERSISTENT, false);
                            }

                            world.setBlock(pos, newState, 3);
                        }
                    }
                }
            }
        }

        // Second pass: Verify all blocks are not waterlogged after initial placement
        fixWaterloggedLeaves(world, centerX, centerY, centerZ, radius, height);
    }

    /**
     * Removes waterlogged state from all leaf blocks in the area.
     */
    public static void fixWaterloggedLeaves(LevelAccessor world, double centerX, double centerY, double centerZ, int radius, int height) {
        // Writes only when a leaf is actually waterlogged, so dry leaves are left alone and
        // repeated calls change nothing.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= height; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                    BlockState state = world.getBlockState(pos);

                    // Covers every LeavesBlock subclass, not just oak, plus the mod's fruit leaf
                    // block.
                    if (state.getBlock() instanceof LeavesBlock ||
                            state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE) {

                        if (state.hasProperty(BlockStateProperties.WATERLOGGED)) {
                            Boolean waterlogged = state.getValue(BlockStateProperties.WATERLOGGED);
                            if (waterlogged) {
                                // Force remove waterlogged state
                                BlockState fixedState = state.setValue(BlockStateProperties.WATERLOGGED, false);
                                world.setBlock(pos, fixedState, 3);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears PERSISTENT and lowers DISTANCE to 1 on oak and fruit leaves in the box; other leaf
     * types are skipped. A leaf already at persistent false and distance 1 is not written.
     */
    public static void updateLeafConnections(LevelAccessor world, double centerX, double centerY, double centerZ, int radius, int height) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = 0; dy <= height; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = BlockPos.containing(centerX + dx, centerY + dy, centerZ + dz);
                    BlockState state = world.getBlockState(pos);

                    if (state.getBlock() == SarosFruitTreesModModBlocks.FRUIT_LEAVE ||
                            state.getBlock() == Blocks.OAK_LEAVES) {

                        if (state.hasProperty(BlockStateProperties.PERSISTENT) &&
                                state.getValue(BlockStateProperties.PERSISTENT)) {
                            // Reassigning state carries PERSISTENT false into the distance write
                            // below; without it, that write would set PERSISTENT back to true.
                            world.setBlock(pos, state = state.setValue(BlockStateProperties.PERSISTENT, false), 3);
                        }

                        if (state.hasProperty(BlockStateProperties.DISTANCE) &&
                                state.getValue(BlockStateProperties.DISTANCE) > 1) {
                            world.setBlock(pos, state.setValue(BlockStateProperties.DISTANCE, 1), 3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of the five names is picked with chance 1/5.
     */
    public static String getRandomTreeStructureName(RandomSource random) {
        String[] treeStructureNames = {"baum1", "baum2", "baum3", "baum4", "baum5"};
        return treeStructureNames[random.nextInt(treeStructureNames.length)];
    }

    /**
     * Get a random fruit type for WorldGen
     */
    public static FruitLeaveBlock.FruitType getRandomFruitType(RandomSource random) {
        FruitLeaveBlock.FruitType[] allowedTypes = {
                FruitLeaveBlock.FruitType.APPLE, FruitLeaveBlock.FruitType.ORANGE, FruitLeaveBlock.FruitType.PEAR
        };
        // APPLE, ORANGE and PEAR each come out with chance 1/3.
        return allowedTypes[random.nextInt(allowedTypes.length)];
    }

    public static int getTreeGroupSize(RandomSource random) {
        // roll is 0..99: 0-59 gives a single tree (60%), 60-84 gives 3 (25%) and 85-99 gives 5
        // (15%).
        int roll = random.nextInt(100);
        if (roll < 60) return 1;
        if (roll < 85) return 3;
        return 5;
    }

    /**
     * Get a random offset for trees in a vein, keeping a minimum distance from center.
     *
     * @param random The random source
     * @param treeIndex The index of this tree (0 = center)
     * @param groupSize The size of the tree group
     * @return int array with [xOffset, zOffset]
     */
    public static int[] getVeinOffset(RandomSource random, int treeIndex, int groupSize) {
        int minDistance = 7;
        // groupSize only matters here when it is 1; every other size takes the same path.
        if (groupSize == 1) return new int[]{0, 0};

        if (treeIndex == 0) return new int[]{0, 0};

        int dir = random.nextInt(8);
        // The step grows with the index: tree 1 gets 10 plus 0..3 of jitter, so 10..13, and tree 2
        // gets 13..16.
        int baseStep = minDistance + treeIndex * 3;
        int jitter = random.nextInt(4);
        int step = baseStep + jitter;

        int offsetX = 0;
        int offsetZ = 0;

        // Directions 0-3 move along one axis and 4-7 along a diagonal with the step on both axes,
        // so diagonal trees sit about step*1.41 away.
        switch (dir) {
            case 0 -> offsetZ = -step;
            case 1 -> offsetX = step;
            case 2 -> offsetZ = step;
            case 3 -> offsetX = -step;
            case 4 -> { offsetX = step; offsetZ = -step; }
            case 5 -> { offsetX = step; offsetZ = step; }
            case 6 -> { offsetX = -step; offsetZ = step; }
            case 7 -> { offsetX = -step; offsetZ = -step; }
        }

        // Adds a final ±2 of jitter per axis: tree 1 heading to negative z with step 10 ends with
        // z in -12..-8 and x in -2..2.
        offsetX += random.nextInt(5) - 2;
        offsetZ += random.nextInt(5) - 2;

        return new int[]{offsetX, offsetZ};
    }
}
