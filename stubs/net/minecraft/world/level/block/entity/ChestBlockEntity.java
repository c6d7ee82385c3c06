// Stand-in for the host (Minecraft).
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final List<ItemStack> items = Container.slots(27);

    /**
     * Takes only a position, where the game's constructor also takes the block state.
     */
    public ChestBlockEntity(BlockPos pos) { super(pos); }

    @Override public List<ItemStack> items() { return items; }
}
