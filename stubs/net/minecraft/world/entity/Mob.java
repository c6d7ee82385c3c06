// Stand-in for the host (Minecraft): a mob; on the server each tick runs its target goals, its goals,
// then navigation.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private final PathNavigation navigation = new PathNavigation(this);
    private LivingEntity target;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        if (!level.f_46443_) m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22277_);
    }

    protected void m_8099_() {}

    public void m_21557_(boolean value) { noAi = value; }
    public PathNavigation m_21573_() { return navigation; }
    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity value) { target = value; }
    public boolean m_6785_(double distanceToClosestPlayer) { return true; }
    /**
     * Does nothing here, unlike Minecraft, which marks the mob as persistent so it does not
     * despawn.
     */
    public void m_21530_() {}
    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    /**
     * Turns at once and ignores both limits, unlike Minecraft, which caps each turn by them.
     */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) {
        Vec3 to = entity.m_20182_().m_82546_(m_20182_());
        m_146922_((float) Math.toDegrees(Math.atan2(to.f_82481_, to.f_82479_)) - 90.0f);
        m_146926_((float) -Math.toDegrees(Math.atan2(to.f_82480_, Math.hypot(to.f_82479_, to.f_82481_))));
    }

    public boolean m_7327_(Entity entity) {
        return entity.m_6469_(m_269291_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_ || noAi || !m_6084_()) return;
        f_21346_.m_25373_();
        f_21345_.m_25373_();
        navigation.m_7638_();
    }
}
