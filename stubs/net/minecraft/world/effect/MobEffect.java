// Stand-in for the host (Minecraft): a status effect kind.
package net.minecraft.world.effect;

public class MobEffect {}
