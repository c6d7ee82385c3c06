// Stand-in for the host (Minecraft): makes the nearest entity of a kind within follow range the
// mob's target.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private T target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this.mob = mob;
        this.targetType = targetType;
    }

    @Override
    public boolean m_8036_() {
        target = mob.m_9236_().nearest(targetType, mob, mob.m_21133_(Attributes.f_22277_));
        return target != null;
    }

    @Override
    public void m_8037_() { mob.m_6710_(target); }
}
