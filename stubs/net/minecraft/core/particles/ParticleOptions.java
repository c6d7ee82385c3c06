// Stand-in for the host (Minecraft): a particle kind; particles are not drawn.
package net.minecraft.core.particles;

public class ParticleOptions {}
