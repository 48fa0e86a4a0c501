/*
 * Defines a leaves block that also stores a fruit type and a three-step growth stage in its block
 * state. Growth advances through random ticks and through a block tick that reschedules itself
 * every 2000 game ticks, but only while DISTANCE is below 7. The chance of advancing is set per
 * fruit type. Right-clicking with bone meal passes the leaf to LeafHandler and may advance it, and
 * right-clicking a stage-3 leaf harvests it through LeafHandler and resets it to stage 1.
 * Pick-block returns the sapling item for the fruit.
 */
package de.zaltatia.sarosfruittreesmod.block;

import com.mojang.serialization.MapCodec;

import de.zaltatia.sarosfruittreesmod.init.SarosFruitTreesModModItems;
import de.zaltatia.sarosfruittreesmod.procedures.LeafHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class FruitLeaveBlock extends LeavesBlock {

    /**
     * The codec needs only the properties constructor, because fruit type and stage live in the
     * block state rather than in fields.
     */
    public MapCodec<? extends LeavesBlock> codec() {
        return simpleCodec(FruitLeaveBlock::new);
    }

    /**
     * The serialized names are the values of the fruit_type state property, so renaming one
     * changes how saved block states and blockstate model variants are matched.
     */
    public enum FruitType implements StringRepresentable {
        APPLE("apple"),
        GOLDEN_APPLE("golden_apple"),
        ORANGE("orange"),
        PEAR("pear");

        private final String name;

        private FruitType(String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * In this class stages only move forward, through getNextStage, and harvesting is the only way
     * back to STAGE_1.
     */
    public enum GrowthStage implements StringRepresentable {
        STAGE_1("stage_1"),
        STAGE_2("stage_2"),
        STAGE_3("stage_3");

        private final String name;

        private GrowthStage(String name) {
            this.name = name;
        }

        public String getSerializedName() {
            return this.name;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * Both properties are added in createBlockStateDefinition, so every state combines them with
     * the vanilla leaves properties.
     */
    public static final EnumProperty<FruitType> FRUIT_TYPE = EnumProperty.create("fruit_type", FruitType.class);
    public static final EnumProperty<GrowthStage> GROWTH_STAGE = EnumProperty.create("growth_stage", GrowthStage.class);

    public FruitLeaveBlock(BlockBehaviour.Properties properties) {
        super(0.2F, properties);
        // The default is a non-persistent, unripe apple leaf with DISTANCE 7, which counts as
        // detached until a neighbour update recalculates the distance.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(PERSISTENT, false)
                .setValue(DISTANCE, 7)
                .setValue(FRUIT_TYPE, FruitType.APPLE)
                .setValue(GROWTH_STAGE, GrowthStage.STAGE_1));
    }

    /**
     * On the client, one call in ten spawns a cherry-leaf particle just under the block at a
     * random x/z inside it. The particle is skipped when the block below both occludes and has a
     * sturdy top face.
     */
    protected void spawnFallingLeavesParticle(Level level, BlockPos pos, RandomSource randomSource) {
        if (level.isClientSide() && randomSource.nextInt(10) == 0) {
            BlockPos belowPos = pos.below();
            BlockState belowState = level.getBlockState(belowPos);
            if (!belowState.canOcclude() || !belowState.isFaceSturdy(level, belowPos, Direction.UP)) {
                double particleX = pos.getX() + randomSource.nextDouble();
                double particleY = pos.getY() - 0.05;
                double particleZ = pos.getZ() + randomSource.nextDouble();
                level.addParticle(ParticleTypes.CHERRY_LEAVES, particleX, particleY, particleZ, 0.0, 0.0, 0.0);
            }
        }
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // super must run first so that the vanilla leaves properties such as DISTANCE and
        // PERSISTENT exist alongside the fruit properties.
        super.createBlockStateDefinition(builder);
        builder.add(FRUIT_TYPE, GROWTH_STAGE);
    }

    /**
     * Keeps the vanilla leaves placement state and forces apple stage 1, so a leaf placed through
     * an item always starts as an unripe apple leaf.
     */
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        return super.getStateForPlacement(context)
                .setValue(FRUIT_TYPE, FruitType.APPLE)
                .setValue(GROWTH_STAGE, GrowthStage.STAGE_1);
    }

    /**
     * Lets light through at a cost of one level.
     */
    public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 1;
    }

    /**
     * Apple and golden apple both give the apple sapling, while orange and pear each give their
     * own sapling.
     */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter world, BlockPos pos, Player player) {
        FruitType fruitType = state.getValue(FRUIT_TYPE);
        if (fruitType != FruitType.APPLE && fruitType != FruitType.GOLDEN_APPLE) {
            if (fruitType == FruitType.ORANGE) {
                return new ItemStack(SarosFruitTreesModModItems.ORANGES_SAPLINGS);
            } else if (fruitType == FruitType.PEAR) {
                return new ItemStack(SarosFruitTreesModModItems.PEAR_SAPLINGS);
            } else {
                return new ItemStack(Blocks.AIR);
            }
        } else {
            return new ItemStack(SarosFruitTreesModModItems.APPLE_SAPLINGS);
        }
    }

    public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
        super.onPlace(blockstate, world, pos, oldState, moving);
        // Starts the 2000-tick growth cycle that tick keeps rescheduling for as long as the block
        // remains.
        world.scheduleTick(pos, this, 2000);
    }

    public void randomTick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.randomTick(blockstate, world, pos, random);
        // DISTANCE below 7 means the leaf is still connected to a log, so detached leaves never
        // ripen. Apple and golden apple use 0.2, about one random tick in five. Pear has no branch
        // here and keeps 0.1, while tick uses 0.15 for pear.
        if (blockstate.getValue(DISTANCE) < 7) {
            FruitType fruitType = blockstate.getValue(FRUIT_TYPE);
            GrowthStage growthStage = blockstate.getValue(GROWTH_STAGE);
            double progressChance = 0.1;
            if (fruitType == FruitType.APPLE) {
                progressChance = 0.2;
            } else if (fruitType == FruitType.GOLDEN_APPLE) {
                progressChance = 0.2;
            } else if (fruitType == FruitType.ORANGE) {
                progressChance = 0.1;
            }

            if (random.nextFloat() < progressChance) {
                // getNextStage returns null at STAGE_3, so ripe leaves stay as they are. Flag 3
                // both notifies neighbours and sends the change to clients.
                GrowthStage nextStage = this.getNextStage(growthStage);
                if (nextStage != null) {
                    world.setBlock(pos, blockstate.setValue(GROWTH_STAGE, nextStage), 3);
                }
            }
        }

    }

    public void tick(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
        super.tick(blockstate, world, pos, random);
        // super.tick may have recalculated DISTANCE, so the growth below works on the new state.
        blockstate = world.getBlockState(pos);
        // Reads from the refreshed state, so a leaf that super.tick detached falls through the
        // DISTANCE check below and does not grow.
        FruitType fruitType = blockstate.getValue(FRUIT_TYPE);
        GrowthStage growthStage = blockstate.getValue(GROWTH_STAGE);
        LeafHandler.LeafType leafType;
        if (fruitType == FruitType.APPLE) {
            leafType = LeafHandler.LeafType.APPLE;
        } else if (fruitType == FruitType.GOLDEN_APPLE) {
            leafType = LeafHandler.LeafType.GOLDEN_APPLE;
        } else if (fruitType == FruitType.ORANGE) {
            leafType = LeafHandler.LeafType.ORANGE;
        } else {
            leafType = LeafHandler.LeafType.PEAR;
        }

        // Chance per scheduled tick: apple and golden apple 0.2, orange 0.1, pear 0.15.
        if (blockstate.getValue(DISTANCE) < 7) {
            double progressChance = 0.1;
            if (leafType == LeafHandler.LeafType.APPLE) {
                progressChance = 0.2;
            } else if (leafType == LeafHandler.LeafType.GOLDEN_APPLE) {
                progressChance = 0.2;
            } else if (leafType == LeafHandler.LeafType.ORANGE) {
                progressChance = 0.1;
            } else if (leafType == LeafHandler.LeafType.PEAR) {
                progressChance = 0.15;
            }

            if (random.nextFloat() < progressChance) {
                GrowthStage nextStage = this.getNextStage(growthStage);
                if (nextStage != null) {
                    world.setBlock(pos, blockstate.setValue(GROWTH_STAGE, nextStage), 3);
                }
            }
        }

        // Rescheduled regardless of distance or stage, so stage-3 and detached leaves still tick
        // every 2000 ticks.
        world.scheduleTick(pos, this, 2000);
    }

    /**
     * Maps the block's two enums onto LeafHandler's enums of the same names, then chooses between
     * bone meal, harvest or no action from the held item and the stage.
     */
    public InteractionResult use(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
        int x = pos.getX();
        int y = pos.getY();
        int z = pos.getZ();
        FruitType fruitType = blockstate.getValue(FRUIT_TYPE);
        GrowthStage growthStage = blockstate.getValue(GROWTH_STAGE);
        LeafHandler.LeafType leafType;
        if (fruitType == FruitType.APPLE) {
            leafType = LeafHandler.LeafType.APPLE;
        } else if (fruitType == FruitType.GOLDEN_APPLE) {
            leafType = LeafHandler.LeafType.GOLDEN_APPLE;
        } else if (fruitType == FruitType.ORANGE) {
            leafType = LeafHandler.LeafType.ORANGE;
        } else {
            leafType = LeafHandler.LeafType.PEAR;
        }

        LeafHandler.LeafStage leafStage;
        if (growthStage == GrowthStage.STAGE_1) {
            leafStage = LeafHandler.LeafStage.STAGE_1;
        } else if (growthStage == GrowthStage.STAGE_2) {
            leafStage = LeafHandler.LeafStage.STAGE_2;
        } else {
            leafStage = LeafHandler.LeafStage.STAGE_3;
        }

        if (entity.getItemInHand(hand).getItem() == Items.BONE_MEAL) {
            LeafHandler.handleBonemeal(world, x, y, z, entity, leafType, leafStage);
            // The state is read again because handleBonemeal may have replaced or changed the
            // block, and comparing it with the clicked state decides whether this method still
            // acts.
            BlockState newState = world.getBlockState(pos);
            // Only advance here if the handler left the block unchanged
            if (newState.getBlock() == this && newState.getValue(FRUIT_TYPE) == fruitType && newState.getValue(GROWTH_STAGE) == growthStage) {
                GrowthStage nextStage = this.getNextStage(growthStage);
                // A 0.3 chance drawn from Math.random, so a stage-1 leaf needs about three to four
                // bone meal clicks on average per stage. The write starts from the state that was
                // clicked.
                if (nextStage != null && Math.random() < 0.3) {
                    world.setBlock(pos, blockstate.setValue(GROWTH_STAGE, nextStage), 3);
                }
            } else {
                return InteractionResult.SUCCESS;
            }
        } else if ((fruitType != FruitType.APPLE || growthStage != GrowthStage.STAGE_3) && (fruitType != FruitType.GOLDEN_APPLE || growthStage != GrowthStage.STAGE_3) && (fruitType != FruitType.ORANGE || growthStage != GrowthStage.STAGE_3) && (fruitType != FruitType.PEAR || growthStage != GrowthStage.STAGE_3)) {
        } else {
            // Reached only for a stage-3 leaf, since the empty branch above catches every other
            // stage of all four types. The reset to STAGE_1 is built from the state read before
            // harvesting, so it overwrites any block change made by handleHarvest.
            LeafHandler.handleHarvest(world, x, y, z, entity);
            world.setBlock(pos, blockstate.setValue(GROWTH_STAGE, GrowthStage.STAGE_1), 3);
        }

        // Returns SUCCESS on every path that reaches it, including a click on an unripe leaf with
        // an empty hand.
        return InteractionResult.SUCCESS;
    }

    /**
     * STAGE_1 leads to STAGE_2, which leads to STAGE_3, and STAGE_3 gives null, which callers
     * treat as fully grown.
     */
    private GrowthStage getNextStage(GrowthStage currentStage) {
        if (currentStage == GrowthStage.STAGE_1) {
            return GrowthStage.STAGE_2;
        } else {
            return currentStage == GrowthStage.STAGE_2 ? GrowthStage.STAGE_3 : null;
        }
    }
}
