// Stand-in for the host (Minecraft): a player breaking a block posts Forge's break event, and the
// block goes unless a listener cancels it.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean m_9280_(BlockPos pos) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(pos, player);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        return player.m_9236_().m_46961_(pos, false);
    }
}
