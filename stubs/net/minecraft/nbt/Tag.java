// Stand-in for the host (Minecraft): an NBT value that holds others.
package net.minecraft.nbt;

public interface Tag {}
