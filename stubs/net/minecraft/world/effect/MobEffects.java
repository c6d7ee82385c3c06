// Stand-in for the host (Minecraft).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19610_ = new MobEffect();
}
