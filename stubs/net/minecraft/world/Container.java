// Stand-in for the host (Minecraft).
package net.minecraft.world;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface Container {
    /** Stand-in's own: the slot list behind the members below. */
    List<ItemStack> items();

    default int m_6643_() { return items().size(); }
    default ItemStack m_8020_(int slot) { return items().get(slot); }
    default void m_6836_(int slot, ItemStack stack) { items().set(slot, stack); }

    static List<ItemStack> slots(int size) {
        return new java.util.ArrayList<>(java.util.Collections.nCopies(size, ItemStack.f_41583_));
    }
}
