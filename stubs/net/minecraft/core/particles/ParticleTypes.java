// Stand-in for the host (Minecraft).
package net.minecraft.core.particles;

/**
 * Plain objects here, not registered particle types.
 */
public class ParticleTypes {
    public static final ParticleOptions f_123745_ = new ParticleOptions();
    public static final ParticleOptions f_123746_ = new ParticleOptions();
    public static final ParticleOptions f_123755_ = new ParticleOptions();
    public static final ParticleOptions f_123766_ = new ParticleOptions();
}
