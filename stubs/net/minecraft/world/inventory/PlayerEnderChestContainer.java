// Stand-in for the host (Minecraft).
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * No save, load or open-chest tracking here.
 */
public class PlayerEnderChestContainer implements Container {
    private final List<ItemStack> items = Container.slots(27);

    @Override public List<ItemStack> items() { return items; }
}
