// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);
    private final Function<BlockPos, BlockEntity> blockEntity;

    public Block(Function<BlockPos, BlockEntity> blockEntity) { this.blockEntity = blockEntity; }

    public BlockState m_49966_() { return defaultState; }

    /** Stand-in's own: the block entity placed with this block, or null. */
    public BlockEntity newBlockEntity(BlockPos pos) { return blockEntity == null ? null : blockEntity.apply(pos); }
}
