/*
 * Reads and writes the STAGE property of the worm remover block at a position.
 */
package de.zaltatia.sarosfruittreesmod.util;

import de.zaltatia.sarosfruittreesmod.block.WormRemoverBlock;
import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class WormRemoverHelper {
    public static void setWormRemoverStage(LevelAccessor world, BlockPos pos, int stage) {
        BlockState currentState = world.getBlockState(pos);
        // An existing worm remover keeps its other properties; any other block, including air, is
        // replaced by a fresh worm remover. stage must be one of STAGE's allowed values or
        // setValue throws.
        if (currentState.getBlock() instanceof WormRemoverBlock) {
            world.setBlock(pos, currentState.setValue(WormRemoverBlock.STAGE, stage), 3);
        } else {
            world.setBlock(pos, SarosFruitTreesModModBlocks.WORM_REMOVER.defaultBlockState().setValue(WormRemoverBlock.STAGE, stage), 3);
        }
    }

    public static int getWormRemoverStage(LevelAccessor world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        if (state.getBlock() instanceof WormRemoverBlock) {
            return state.getValue(WormRemoverBlock.STAGE);
        }
        // -1 signals that no worm remover is at the position.
        return -1;
    }

}
