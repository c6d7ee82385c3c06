/*
 * Counts a player's block breaks made underground with a pickaxe or shovel. After REQUIRED_BREAKS
 * of them, with no break outside a cave and no pause over a minute, it creates a FakePlayerEntity
 * targeting that player. Two static maps keyed by UUID hold the count and the wall-clock time of
 * the last counted break. resetPlayerTimer clears both, and every path that ends a streak goes
 * through it. The class registers itself on the Forge event bus through the EventBusSubscriber
 * annotation.
 */
package com.example.discai.handler;

import com.example.discai.DiscAIMod;
import com.example.discai.entity.FakePlayerEntity;
import com.example.discai.entity.ModEntities;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai")
public class MiningTracker {

    /**
     * caveBreaks counts qualifying block breaks. lastBreakTime holds wall-clock
     * milliseconds.
     */
    private static final Map<UUID, Integer> caveBreaks = new HashMap<>();
    private static final Map<UUID, Long> lastBreakTime = new HashMap<>();

    private static final int REQUIRED_BREAKS = 300;
    private static final int RESET_TIMEOUT = 1200;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();

        // Runs on the server side only; a breaker that is not a ServerPlayer is ignored as well,
        // since the spawn needs a ServerPlayer.
        if (player.m_9236_().f_46443_) return;
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        Item tool = player.m_21205_().m_41720_();
        // Breaks made with any other held item return early and leave the counters untouched, so
        // they neither count toward a streak nor reset it.
        if (!(tool instanceof PickaxeItem || tool instanceof ShovelItem)) return;

        BlockPos pos = event.getPos();
        Level level = player.m_9236_();

        // Counts only blocks well below the surface and out of sky view
        int groundLevel = level.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
        // Example: with a surface height of 70 at this column, a block at y 64 qualifies (64 < 65)
        // and a block at y 65 does not.
        boolean isTrueCave = pos.m_123342_() < groundLevel - 5 && !level.m_45527_(pos);

        UUID uuid = player.m_20148_();

        // A single break outside a cave wipes the whole streak.
        if (!isTrueCave) {
            if (caveBreaks.containsKey(uuid)) {
                DiscAIMod.LOGGER.info("⏹️ Player {} left cave, timer reset", player.m_7755_().getString());
            }
            resetPlayerTimer(uuid);
            return;
        }
        long now = System.currentTimeMillis();
        Long last = lastBreakTime.get(uuid);

        // A gap of more than 60000 ms clears the streak before this break is added, so this break
        // starts a new count at 1.
        if (last != null && now - last > 60_000L) {
            DiscAIMod.LOGGER.info("⏹️ Player {} idle too long, timer reset", player.m_7755_().getString());
            resetPlayerTimer(uuid);
        }
        lastBreakTime.put(uuid, now);

        int breaks = caveBreaks.getOrDefault(uuid, 0) + 1;
        caveBreaks.put(uuid, breaks);
        DiscAIMod.LOGGER.info("\ud83d\udd52 {}: {} / {}", player.m_7755_().getString(), breaks, REQUIRED_BREAKS);


        // On the 300th counted break the spawn happens and the counters are cleared, so another
        // spawn needs 300 further breaks.
        if (breaks >= REQUIRED_BREAKS) {
            spawnHorrorBehindPlayer(serverPlayer);
            resetPlayerTimer(uuid);
        }
    }

    private static void resetPlayerTimer(UUID uuid) {
        caveBreaks.remove(uuid);
        lastBreakTime.remove(uuid);
    }


    /**
     * Gets an entity from FAKE_PLAYER's type through m_20615_, which needs the registry to have
     * run. A null result skips the spawn without logging. The target is set before the entity is
     * added to the level.
     */
    private static void spawnHorrorBehindPlayer(ServerPlayer player) {
        Level level = player.m_9236_();

        FakePlayerEntity horror = ModEntities.FAKE_PLAYER.get().m_20615_(level);
        if (horror != null) {
            horror.setTargetPlayer(player);
            level.m_7967_(horror);
            DiscAIMod.LOGGER.info("🔥 Horror mob spawned behind player {}", player.m_7755_().getString());
        }
    }
}
