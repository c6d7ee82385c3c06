// Stand-in for the host (Minecraft).
package net.minecraft.nbt;

public interface Tag {}
