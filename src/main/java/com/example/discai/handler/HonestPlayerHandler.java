/*
 * Runs once per server player tick and drives three per-player counters kept in static maps keyed
 * by UUID. The animal counter runs for every player and calls m_146870_ on each Animal in a box 80
 * blocks around them when it fires. The other two run only inside the player-data capability, and
 * only for players whose data says they have not used the glitch. One pays 10.0 into the balance
 * and the other calls m_146870_ on nearby Monster entities. The counters live only in memory, so
 * they start again from zero after a restart.
 */
package com.example.discai.handler;

import com.example.discai.capability.PlayerDataCapability;
import com.example.discai.network.ModMessages;
import com.example.discai.network.MoneySyncPacket;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HonestPlayerHandler {

    private static final Map<UUID, Integer> passiveIncomeTimer = new HashMap<>();
    private static final Map<UUID, Integer> angelGuardianTimer = new HashMap<>();
    private static final Map<UUID, Integer> animalCleanseTimer = new HashMap<>();


    /**
     * Intervals are in ticks and counted by this handler's own counters; a counter that reaches
     * its interval fires on the next tick and restarts at zero, so 1200 gives a period of 1201
     * ticks.
     */
    private static final int PASSIVE_INCOME_INTERVAL = 1200;
    private static final int ANGEL_GUARDIAN_INTERVAL = 6000;
    /**
     * 60 * 20 * 2 evaluates to 2400 ticks.
     */
    private static final int ANIMAL_CLEANSE_INTERVAL = 60 * 20 * 2;
    private static final int CLEANSE_RADIUS = 80;

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // PlayerTickEvent fires in both the START and END phases; keeping only END makes each
        // counter advance once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;
        if (player.m_9236_().f_46443_) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;
        UUID playerUUID = player.m_20148_();

        // This runs before the capability lookup, so players who used the glitch are affected too.
        int currentAnimalTimer = animalCleanseTimer.getOrDefault(playerUUID, 0);
        if (currentAnimalTimer >= ANIMAL_CLEANSE_INTERVAL) {
            // Inflates the player's box by 80 on every axis, a region 160 blocks across plus the
            // player's own size.
            AABB area = player.m_20191_().m_82400_(CLEANSE_RADIUS);
            List<Animal> animals = player.m_9236_().m_45976_(Animal.class, area);

            for (Animal animal : animals) {
                animal.m_146870_();
            }

            animalCleanseTimer.put(playerUUID, 0);
        } else {
            animalCleanseTimer.put(playerUUID, currentAnimalTimer + 1);
        }
        // If the capability is absent, neither the income counter nor the guardian counter
        // advances on that tick.
        player.getCapability(PlayerDataCapability.PLAYER_DATA).ifPresent(data -> {

            // Players who used the glitch lose the honest-player perks
            if (data.isUsedGlitch()) {
                return;
            }

            int currentPassiveTimer = passiveIncomeTimer.getOrDefault(playerUUID, 0);

            if (currentPassiveTimer >= PASSIVE_INCOME_INTERVAL) {
                data.addBalance(10.0);
                // The new balance is sent right after it is added so the client shows the updated
                // amount.
                ModMessages.sendToPlayer(serverPlayer, new MoneySyncPacket(serverPlayer.m_20148_(), data.getBalance()));
                passiveIncomeTimer.put(playerUUID, 0);
            } else {
                passiveIncomeTimer.put(playerUUID, currentPassiveTimer + 1);
            }

            int currentAngelTimer = angelGuardianTimer.getOrDefault(playerUUID, 0);
            if (currentAngelTimer >= ANGEL_GUARDIAN_INTERVAL) {
                // The guardian uses a 10-block inflation, not CLEANSE_RADIUS.
                AABB guardianArea = player.m_20191_().m_82400_(10.0);
                List<Monster> nearbyMobs =
                        player.m_9236_().m_45976_(Monster.class, guardianArea);

                for (Monster mob : nearbyMobs) {
                    mob.m_146870_();
                }

                angelGuardianTimer.put(playerUUID, 0);
            } else {
                angelGuardianTimer.put(playerUUID, currentAngelTimer + 1);
            }
        });
    }
}
