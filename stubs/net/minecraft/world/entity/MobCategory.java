// Stand-in for the host (Minecraft): spawn categories.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, WATER_CREATURE, MISC }
