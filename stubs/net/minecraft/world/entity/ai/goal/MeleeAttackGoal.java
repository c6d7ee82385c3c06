// Stand-in for the host (Minecraft): chases the mob's target and hits it through m_7327_ when in
// reach, at most once every 20 ticks.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    /**
     * The follow-unseen flag is dropped here.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        // Re-paths on every tick, unlike Minecraft, which spaces path recalculations out.
        mob.m_21573_().m_5624_(target, speed);
        mob.m_21391_(target, 30.0f, 30.0f);
        cooldown = Math.max(cooldown - 1, 0);
        double reach = mob.m_20205_() * 2.0 * mob.m_20205_() * 2.0 + target.m_20205_();
        double distance = target.m_20182_().m_82546_(mob.m_20182_()).m_82553_();
        if (distance * distance <= reach && cooldown == 0) {
            cooldown = 20;
            mob.m_7327_(target);
        }
    }
}
