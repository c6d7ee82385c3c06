/*
 * A Monster that fights players with stock goals while also clearing a fixed set of ten block
 * types around its feet and giving off particles. Those effects run in each tick where f_46443_ is
 * false. sweepTimer makes destroyVegetation run every SWEEP_INTERVAL ticks, while the ambient
 * particle is tied to f_19797_ modulo 8. onAddedToWorld, m_142687_ and m_7327_ add sounds and
 * particles on spawn, on removal with reason KILLED, and after a successful m_7327_.
 */
package com.example.discai.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class GiantFigureEntity extends Monster {
    
    private int sweepTimer = 0;
    /**
     * At 20, the first sweep happens on the 20th live tick, and every 20 ticks after that.
     */
    private static final int SWEEP_INTERVAL = 20;
    
    public GiantFigureEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    
    @Override
    protected void m_8099_() {
        // Movement goals go in f_21345_ with priorities 0–4; player targeting goes separately in
        // f_21346_.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(2, new RandomStrollGoal(this, 0.6D, 80, false));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 16.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }
    
    /**
     * Four attribute overrides (200, 0.35, 5, 48) on top of Monster.m_33035_().
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 200.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 5.0D)
                .m_22268_(Attributes.f_22277_, 48.0D);
    }
    
    @Override
    public void m_8119_() {
        super.m_8119_();
        
        if (this.m_9236_().f_46443_) return;
        // While m_6084_ is false, the timer freezes and no sweeps or particles happen.
        if (!this.m_6084_()) return;
        
        sweepTimer++;
        if (sweepTimer >= SWEEP_INTERVAL) {
            sweepTimer = 0;
            destroyVegetation();
        }
        
        // One particle every 8 ticks, within ±0.75 on x/z and 0–3.5 up. The cast assumes a
        // ServerLevel whenever the f_46443_ check above passes.
        if (this.f_19797_ % 8 == 0) {
            ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123745_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 1.5,
                    this.m_20186_() + this.f_19796_.m_188500_() * 3.5,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 1.5,
                    0, 0, 0.1, 0, 1.0);
        }
    }
    
    /**
     * Scans the 5×5 square of 25 positions centered on m_20183_ at the same y only, so blocks
     * above or below are never touched.
     */
    private void destroyVegetation() {
        BlockPos start = this.m_20183_();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = start.m_7918_(dx, 0, dz);
                BlockState state = this.m_9236_().m_8055_(pos);
                if (state.m_60734_() == Blocks.f_50034_ ||
                    state.m_60734_() == Blocks.f_50359_ ||
                    state.m_60734_() == Blocks.f_50035_ ||
                    state.m_60734_() == Blocks.f_50360_ ||
                    state.m_60734_() == Blocks.f_50112_ ||
                    state.m_60734_() == Blocks.f_50111_ ||
                    state.m_60734_() == Blocks.f_50115_ ||
                    state.m_60734_() == Blocks.f_50120_ ||
                    state.m_60734_() == Blocks.f_50121_ ||
                    state.m_60734_() == Blocks.f_50071_) {
                    // Called with false, and each cleared block gets one particle at its center.
                    this.m_9236_().m_46961_(pos, false);
                    ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123766_,
                            pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                            0, 0, 0, 0, 0.0);
                }
            }
        }
        // Plays once per sweep whether or not anything matched.
        this.m_9236_().m_5594_(null, this.m_20183_(), 
                SoundEvents.f_12395_, SoundSource.BLOCKS, 0.5f, 0.7f);
    }
    
    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
        this.m_9236_().m_5594_(null, this.m_20183_(), 
                SoundEvents.f_12563_, SoundSource.HOSTILE, 2.0f, 0.8f);
        // 40 particles within ±1.25 on x/z and 0–4 up, each with upward speed 0.2.
        for (int i = 0; i < 40; i++) {
            this.m_9236_().m_7106_(ParticleTypes.f_123746_,
                    this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2.5,
                    this.m_20186_() + this.f_19796_.m_188500_() * 4,
                    this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2.5,
                    0, 0.2, 0);
        }
    }
    
    @Override
    public void m_142687_(RemovalReason pReason) {
        // Effects run only for KILLED and only where f_46443_ is false, and they come before super
        // so they use the position the entity has before super runs.
        if (!this.m_9236_().f_46443_ && pReason == RemovalReason.KILLED) {
            this.m_9236_().m_5594_(null, this.m_20183_(), 
                    SoundEvents.f_12556_, SoundSource.HOSTILE, 2.0f, 0.6f);
            for (int i = 0; i < 50; i++) {
                ((ServerLevel) this.m_9236_()).m_8767_(ParticleTypes.f_123755_,
                        this.m_20185_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                        this.m_20186_() + this.f_19796_.m_188500_() * 3,
                        this.m_20189_() + (this.f_19796_.m_188500_() - 0.5) * 2,
                        0, 0, 0.1, 0, 1.0);
            }
        }
        super.m_142687_(pReason);
    }
    
    @Override
    public boolean m_7327_(Entity pEntity) {
        // The sound plays only when the parent call reports success; the result is returned
        // unchanged.
        boolean result = super.m_7327_(pEntity);
        if (result) {
            this.m_9236_().m_5594_(null, this.m_20183_(), 
                    SoundEvents.f_12313_, SoundSource.HOSTILE, 1.0f, 1.0f);
        }
        return result;
    }
}
