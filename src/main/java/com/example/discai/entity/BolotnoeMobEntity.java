/*
 * A monster type with no behaviour of its own: the constructor only forwards its entity type and
 * level to Monster.
 */
package com.example.discai.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class BolotnoeMobEntity extends Monster {
    public BolotnoeMobEntity(EntityType<? extends Monster> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
}
