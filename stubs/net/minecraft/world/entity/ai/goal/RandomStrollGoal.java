// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private final int interval;

    public RandomStrollGoal(PathfinderMob mob, double speed, int interval, boolean checkNoActionTime) {
        this.mob = mob;
        this.speed = speed;
        this.interval = interval;
    }

    @Override
    public boolean m_8036_() { return mob.f_19796_.m_188503_(interval) == 0; }

    @Override
    public void m_8037_() {
        // Keeps the same height and does no ground check, unlike Minecraft's position search.
        mob.m_21573_().m_26519_(mob.m_20185_() + mob.f_19796_.m_188503_(21) - 10, mob.m_20186_(),
                mob.m_20189_() + mob.f_19796_.m_188503_(21) - 10, speed);
    }
}
