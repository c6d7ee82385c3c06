// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class RandomLookAroundGoal extends Goal {
    private final Mob mob;

    public RandomLookAroundGoal(Mob mob) { this.mob = mob; }

    @Override
    public boolean m_8036_() { return mob.f_19796_.m_188501_() < 0.02f; }

    /**
     * Turns at once here rather than over several ticks.
     */
    @Override
    public void m_8037_() { mob.m_146922_(mob.f_19796_.m_188501_() * 360.0f); }
}
