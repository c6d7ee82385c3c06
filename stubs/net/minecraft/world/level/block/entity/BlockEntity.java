// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public class BlockEntity {
    protected final BlockPos pos;

    public BlockEntity(BlockPos pos) { this.pos = pos; }

    public void m_6596_() {}
}
