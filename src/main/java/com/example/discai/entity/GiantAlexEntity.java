/*
 * A Monster that only watches players during a countdown, then turns hostile and hunts the nearest
 * one. A single flag, isHostile, gates all four goals registered in m_8099_: the two looking goals
 * run only while it is false, and the targeting and melee goals only while it is true. The flag is
 * set in becomeHostile, reached when attackDelay runs out in the tick or when m_6469_ sees a
 * Player source. Both callers check that the flag is false first, and nothing resets it, so
 * becomeHostile runs at most once.
 */
package com.example.discai.entity;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class GiantAlexEntity extends Monster {
    
    /**
     * Becomes hostile on the tick it reaches 0; a hit from a player skips whatever remains.
     */
    private int attackDelay = 12000; // 10 минут (12 тысяч тиков) до начала атаки
    private boolean isHostile = false;
    /**
     * Read only by the tick's passive look branch; it is never handed to the targeting goals.
     */
    private Player targetPlayer = null;
    
    public GiantAlexEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_21557_(false);
    }
    
    /**
     * Each anonymous goal puts the isHostile test before super.m_8036_(), and && short-circuits,
     * so the parent check is skipped whenever the gate fails.
     */
    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 30.0F, 1.0F, false) {
            @Override
            public boolean m_8036_() {
                return !isHostile && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this) {
            @Override
            public boolean m_8036_() {
                return !isHostile && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true) {
            @Override
            public boolean m_8036_() {
                return isHostile && super.m_8036_();
            }
        });
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true) {
            @Override
            public boolean m_8036_() {
                return isHostile && super.m_8036_();
            }
        });
    }
    
    /**
     * Four attribute overrides (300, 0.35, 10, 50) on top of Monster.m_33035_(); the caller
     * finishes the builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 300.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 10.0D)
                .m_22268_(Attributes.f_22277_, 50.0D);
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        // The countdown and targeting below run only where f_46443_ is false.
        if (this.m_9236_().f_46443_) return;
        
        // Отсчет времени до начала атаки
        if (!isHostile && attackDelay > 0) {
            attackDelay--;
            if (attackDelay <= 0) {
                becomeHostile();
            }
        }
        
        // Пока не враждебен, смотрит на игрока
        if (targetPlayer != null && !isHostile) {
            this.m_21391_(targetPlayer, 30, 30);
        } else if (isHostile && this.m_5448_() == null) {
            // Ищем ближайшего игрока
            Player nearest = this.m_9236_().m_45930_(this, 50);
            if (nearest != null) {
                this.m_6710_(nearest);
            }
        }
    }
    
    /**
     * Sets the flag before the effects, then plays a sound at volume 2.0 and pitch 0.8 and spawns
     * 50 particles within ±1 on x/z, 0–3 up, each with upward speed 0.1.
     */
    private void becomeHostile() {
        isHostile = true;
        // Громкий звук
        this.m_9236_().m_5594_(null, this.m_20183_(), 
                SoundEvents.f_12558_, SoundSource.HOSTILE, 2.0f, 0.8f);
        // Частицы
        for (int i = 0; i < 50; i++) {
            this.m_9236_().m_7106_(ParticleTypes.f_123746_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                    this.m_20186_() + this.f_19796_.m_188500_() * 3,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                    0, 0.1, 0);
        }
    }
    
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        // Первый звук при появлении
        this.m_9236_().m_5594_(null, this.m_20183_(), 
                SoundEvents.f_11880_, SoundSource.HOSTILE, 1.5f, 0.7f);
    }
    
    /**
     * Only a direct Player from m_7639_ triggers hostility, and the damage is passed to super in
     * every case.
     */
    @Override
    public boolean m_6469_(DamageSource pSource, float pAmount) {
        if (!isHostile && pSource.m_7639_() instanceof Player) {
            // Если ударили до начала атаки - становимся враждебным немедленно
            becomeHostile();
        }
        return super.m_6469_(pSource, pAmount);
    }
    
    /**
     * Has no visible effect once hostile, since the look branch requires !isHostile.
     */
    public void setTargetPlayer(Player player) {
        this.targetPlayer = player;
    }
}
