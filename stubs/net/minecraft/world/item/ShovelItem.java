// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem() { super(1); }
}
