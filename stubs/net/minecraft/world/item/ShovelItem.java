// Stand-in for the host (Minecraft): a shovel.
package net.minecraft.world.item;

public class ShovelItem extends Item {
    public ShovelItem() { super(1); }
}
