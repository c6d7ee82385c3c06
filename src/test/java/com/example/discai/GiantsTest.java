/*
 * Drives two mob types of the mod through ticks of the shared host world and checks what they do.
 * The first test counts how often f_12558_ plays to time each GiantAlexEntity's turn, and reads
 * m_5448_ to see whom it picks. The second lays a flat field of blocks and sets m_21557_(true) on
 * a GiantFigureEntity. It checks which blocks around the figure become air after 20 ticks. It then
 * sets m_21557_(false) and checks what happens to a player standing near it.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInHost;

import com.example.discai.entity.GiantAlexEntity;
import com.example.discai.entity.GiantFigureEntity;
import com.example.discai.entity.ModEntities;

class GiantsTest extends HostTest {
    /**
     * Counts every f_12558_ entry the level has recorded, so repeated plays add up; the tests read
     * it as the number of giants that have turned so far.
     */
    private static long turns(Level level) {
        return level.sounds.stream().filter(SoundEvents.f_12558_::equals).count();
    }

    @Test
    void giantAlexTurnsHostileAfterTheDelayOrWhenAPlayerHitsIt() {
        ServerPlayer player = StandInHost.addPlayer("Steve");
        Level level = StandInHost.serverLevel;
        GiantAlexEntity waiting = spawn(ModEntities.GIANT_ALEX.get(), 20, 64, 0);
        assertEquals(300.0f, waiting.m_21223_());
        // ticks(11999) and then ticks(1) pin the switch to exactly tick 12000 after spawning: at
        // 11999 m_5448_ is null and no sound has played, at 12000 it is the player and one sound
        // has played.
        ticks(11999);
        assertNull(waiting.m_5448_());
        assertEquals(0, turns(level));
        ticks(1);
        assertSame(player, waiting.m_5448_());
        assertEquals(1, turns(level));

        GiantAlexEntity unharmed = spawn(ModEntities.GIANT_ALEX.get(), -20, 64, 0);
        // Damage from a source built without the player; the assertions below show it plays no
        // f_12558_ and leaves m_5448_ null after the next tick.
        unharmed.m_6469_(unharmed.m_269291_().m_269264_(), 1.0f);
        GiantAlexEntity hit = spawn(ModEntities.GIANT_ALEX.get(), 0, 64, 20);
        hit.m_6469_(player.m_269291_().m_269075_(player), 1.0f);
        // Two, not three: the earlier timed turn plus the player's hit. The sound comes at once on
        // the hit, while m_5448_ is only the player after the next tick.
        assertEquals(2, turns(level));
        ticks(1);
        assertSame(player, hit.m_5448_());
        assertNull(unharmed.m_5448_());
    }

    @Test
    void giantFigureClearsPlantsAroundItAndAttacks() {
        Level level = StandInHost.serverLevel;
        // A 7 by 5 field, x -3..3 and z -2..2, one block wider in x than the area checked below,
        // so x = 3 shows where clearing stops.
        for (int x = -3; x <= 3; x++) {
            for (int z = -2; z <= 2; z++) level.m_7731_(new BlockPos(x, 64, z), Blocks.f_50034_.m_49966_(), 3);
        }
        // (1, 64, 1) gets f_50069_ instead, which the loop below expects to survive; the f_50112_
        // at the centre is expected to go.
        level.m_7731_(new BlockPos(1, 64, 1), Blocks.f_50069_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 64, 0), Blocks.f_50112_.m_49966_(), 3);
        GiantFigureEntity figure = spawn(ModEntities.GIANT_FIGURE.get(), 0.5, 64, 0.5);
        figure.m_21557_(true);
        // Nothing around the figure changes for 19 ticks; the clearing is seen on the 20th.
        ticks(19);
        assertSame(Blocks.f_50112_, level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
        ticks(1);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                // True only at (1, 1): every other position within 2 blocks in x and z is air, the
                // f_50112_ centre included.
                assertEquals(x == 1 && z == 1, !level.m_8055_(new BlockPos(x, 64, z)).m_60795_());
            }
        }
        assertSame(Blocks.f_50034_, level.m_8055_(new BlockPos(3, 64, 0)).m_60734_());
        ticks(20);
        // Two f_12395_ plays have been recorded by tick 40.
        assertEquals(2, level.sounds.stream().filter(SoundEvents.f_12395_::equals).count());

        ServerPlayer player = StandInHost.addPlayer("Steve");
        // Three blocks from the figure in x; one tick with m_21557_ false leaves the player's
        // m_21223_ at 15.
        player.m_6034_(3, 65, 0);
        figure.m_21557_(false);
        ticks(1);
        assertEquals(15.0f, player.m_21223_());
        assertTrue(level.sounds.contains(SoundEvents.f_12313_));
        // 1000 damage from the player's attack; the f_12556_ sound is expected right after it.
        figure.m_6469_(player.m_269291_().m_269075_(player), 1000.0f);
        assertTrue(level.sounds.contains(SoundEvents.f_12556_));
    }
}
