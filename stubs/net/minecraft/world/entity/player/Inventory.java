// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /**
     * Only 36 slots; the game's player inventory also has armour and off-hand slots.
     */
    private final List<ItemStack> items = Container.slots(36);

    @Override public List<ItemStack> items() { return items; }
}
