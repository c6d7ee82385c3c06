// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public int m_41613_() { return m_41619_() ? 0 : count; }
    public void m_41764_(int n) { count = n; }
    public void m_41769_(int n) { count += n; }
    public void m_41774_(int n) { count -= n; }
    public int m_41741_() { return item == null ? 64 : item.m_41459_(); }
    public ItemStack m_41777_() { return new ItemStack(item, count); }
    /**
     * Gives the registry path here, not the translated or custom name the game shows.
     */
    public Component m_41786_() { return Component.m_237113_(ForgeRegistries.ITEMS.getKey(item).m_135815_()); }

    public static boolean m_150942_(ItemStack a, ItemStack b) { return a.item == b.item; }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(item)));
        // Count is written as an int and no extra tag data is saved, where the game writes a byte.
        tag.m_128405_("Count", count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.m_128461_("id"))), tag.m_128451_("Count"));
    }

    @Override public String toString() { return count + " " + ForgeRegistries.ITEMS.getKey(item); }
}
