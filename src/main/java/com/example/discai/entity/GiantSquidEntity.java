/*
 * A pathfinding mob type with no behaviour of its own: the constructor only forwards type and
 * level to PathfinderMob.
 */
package com.example.discai.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public class GiantSquidEntity extends PathfinderMob {
    public GiantSquidEntity(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
}
