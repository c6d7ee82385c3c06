// Stand-in for the host (Minecraft).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** Stand-in record: packets sent to this player. */
    public final List<Object> packets = new ArrayList<>();
    public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode(this);

    public ServerPlayer(ServerLevel level, String name) { super(level, name); }

    public BlockPos m_8961_() { return null; }
}
