// Stand-in for the host (Minecraft): an entity with attributes, health and effects. Hurt lowers
// health; at zero it is removed as KILLED.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.m_22297_(type);
        health = m_21233_();
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    /**
     * Always the empty stack here, unlike Minecraft, which returns the held item.
     */
    public ItemStack m_21205_() { return ItemStack.f_41583_; }

    /**
     * Appends a repeat of the same effect as a second entry, unlike Minecraft, which keeps one
     * instance per effect.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public List<MobEffectInstance> m_21220_() { return effects; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_() || m_20147_()) return false;
        health = Math.max(0, health - amount);
        if (health <= 0) m_142687_(RemovalReason.KILLED);
        return true;
    }
}
