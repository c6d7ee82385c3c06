/*
 * Tests the per-player data capability: income paid over time, mobs removed around the player, and
 * saving with the player. data reads PlayerData from the capability. savedGlitcher builds the
 * nested tag that m_20258_ reads, with Balance 25 and UsedGlitch true under ForgeCaps and
 * discai:player_data. An unflagged player and a flagged one run through the same timeline, which
 * shows which effects depend on the flag.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.fml.StandInHost;

import com.example.discai.capability.PlayerDataCapability;
import com.example.discai.capability.PlayerDataCapability.PlayerData;
import com.example.discai.client.TricksterAuctionScreen;
import com.example.discai.entity.ModEntities;
import com.example.discai.network.MoneySyncPacket;

class HonestPlayerTest extends HostTest {
    private static PlayerData data(ServerPlayer player) {
        // orElse(null) gives null when the capability is absent, so a missing capability shows up
        // as a NullPointerException in the test that called this.
        return player.getCapability(PlayerDataCapability.PLAYER_DATA).orElse(null);
    }

    private static CompoundTag savedGlitcher() {
        CompoundTag saved = new CompoundTag();
        saved.m_128347_("Balance", 25.0);
        saved.m_128379_("UsedGlitch", true);
        CompoundTag caps = new CompoundTag();
        caps.m_128365_("discai:player_data", saved);
        CompoundTag player = new CompoundTag();
        player.m_128365_("ForgeCaps", caps);
        return player;
    }

    @Test
    void honestPlayerEarnsIsGuardedAndAnimalsAreCleared() {
        ServerPlayer player = StandInHost.addPlayer("Steve");
        Mob nearCow = spawn(EntityType.f_20557_, 50, 64, 0);
        Mob farCow = spawn(EntityType.f_20557_, 100, 64, 0);
        Mob nearMonster = spawn(ModEntities.HORROR_ENTITY.get(), 5, 64, 0);
        Mob farMonster = spawn(ModEntities.GHOST.get(), 20, 64, 0);
        // Balance stays 0 through tick 1200 and is 10 at tick 1201. The same tick sends a
        // MoneySyncPacket, whose handling sets TricksterAuctionScreen.clientBalance on this side
        // too.
        ticks(1200);
        assertEquals(0.0, data(player).getBalance());
        ticks(1);
        assertEquals(10.0, data(player).getBalance());
        assertInstanceOf(MoneySyncPacket.class, player.packets.get(0));
        assertEquals(10.0, TricksterAuctionScreen.clientBalance);
        // At tick 2400 the cow 50 blocks away is still alive; at 2401 it is gone, while the one at
        // 100 blocks stays.
        ticks(1199);
        assertTrue(nearCow.m_6084_());
        ticks(1);
        assertFalse(nearCow.m_6084_());
        assertTrue(farCow.m_6084_());
        // 6001 - 2401 - 1 brings the total to tick 6000, so the next tick is 6001: the
        // HORROR_ENTITY 5 blocks away goes then, and the GHOST at 20 stays.
        ticks(6001 - 2401 - 1);
        assertTrue(nearMonster.m_6084_());
        ticks(1);
        assertFalse(nearMonster.m_6084_());
        assertTrue(farMonster.m_6084_());
    }

    @Test
    void glitcherGetsNoIncomeNorGuardianButAnimalsStillGo() {
        ServerPlayer player = StandInHost.addPlayer("Cheater");
        // After loading savedGlitcher this player has balance 25 and the flag. After 6001 ticks
        // the balance is unchanged, no packet was sent and the near monster lives, yet the near
        // cow is still removed.
        player.m_20258_(savedGlitcher());
        Mob nearCow = spawn(EntityType.f_20557_, 50, 64, 0);
        Mob nearMonster = spawn(ModEntities.HORROR_ENTITY.get(), 5, 64, 0);
        ticks(6001);
        assertEquals(25.0, data(player).getBalance());
        assertTrue(player.packets.isEmpty());
        assertTrue(nearMonster.m_6084_());
        assertFalse(nearCow.m_6084_());
    }

    @Test
    void playerDataIsSavedAndLoadedWithThePlayer() {
        ServerPlayer first = StandInHost.addPlayer("First");
        first.m_20258_(savedGlitcher());
        data(first).addBalance(5.0);
        ServerPlayer second = StandInHost.addPlayer("Second");
        // Saving the first player and loading the tag into the second carries 25 + 5 = 30 and the
        // flag across.
        second.m_20258_(first.m_20240_(new CompoundTag()));
        assertEquals(30.0, data(second).getBalance());
        assertTrue(data(second).isUsedGlitch());
    }
}
