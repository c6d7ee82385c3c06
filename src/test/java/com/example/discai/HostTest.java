/*
 * JUnit runs the static @BeforeAll once for each test class, so StandInHost is loaded as
 * Dist.CLIENT per subclass. Before each test m_91152_(null) clears the client screen, so no screen
 * opened by an earlier test is left behind. ticks advances the host by one tick per loop pass.
 * spawn creates an entity on the server level at the given position.
 */
package com.example.discai;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.StandInHost;

/**
 * Loads the mod once as the single-player client does, and gives each test a new world.
 */
public abstract class HostTest {
    @BeforeAll
    static void loadMod() throws Exception {
        StandInHost.load(Dist.CLIENT);
    }

    @BeforeEach
    void newWorld() {
        StandInHost.newWorld();
        Minecraft.m_91087_().m_91152_(null);
    }

    protected static void ticks(int count) {
        for (int i = 0; i < count; i++) StandInHost.tick();
    }

    protected static <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The position is set before m_7967_, so the entity is already in place when it is added
        // to the level.
        T entity = type.m_20615_(StandInHost.serverLevel);
        entity.m_6034_(x, y, z);
        StandInHost.serverLevel.m_7967_(entity);
        return entity;
    }
}
