// Stand-in for the host (Minecraft).
package net.minecraft.world.item;

public class PickaxeItem extends Item {
    public PickaxeItem() { super(1); }
}
