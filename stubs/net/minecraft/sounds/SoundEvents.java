// Stand-in for the host (Minecraft).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11880_ = of("f_11880_");
    public static final SoundEvent f_12313_ = of("f_12313_");
    public static final SoundEvent f_12395_ = of("f_12395_");
    public static final SoundEvent f_12556_ = of("f_12556_");
    public static final SoundEvent f_12558_ = of("f_12558_");
    public static final SoundEvent f_12563_ = of("f_12563_");
    public static final SoundEvent f_215777_ = of("f_215777_");

    /**
     * Paths here are the field names, not Minecraft's sound ids.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
