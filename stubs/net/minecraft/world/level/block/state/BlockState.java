// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * No block properties here, unlike the game's states.
 */
public record BlockState(Block block) {
    public Block m_60734_() { return block; }
    public boolean m_60795_() { return block == Blocks.f_50016_; }
}
