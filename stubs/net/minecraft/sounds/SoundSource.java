// Stand-in for the host (Minecraft): sound channels.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, BLOCKS }
