// Stand-in for the host (Minecraft).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
    }

    /**
     * Probability and onlyHorizontal are dropped, so the goal starts whenever a target is near.
     */
    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance, float probability, boolean onlyHorizontal) {
        this(mob, lookAtType, lookDistance);
    }

    @Override
    public boolean m_8036_() {
        lookAt = mob.m_9236_().nearest(lookAtType, mob, lookDistance);
        return lookAt != null;
    }

    @Override
    public void m_8037_() { mob.m_21391_(lookAt, 10.0f, 10.0f); }
}
