// Stand-in for the host (Forge).
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.StandInHost;

public class PacketDistributor<T> {
    /**
     * Only PLAYER and ALL here; Forge also has SERVER, DIMENSION, NEAR and tracking targets.
     */
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> StandInHost.players());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) { this.players = players; }

    public PacketTarget with(Supplier<T> argument) { return new PacketTarget(players.apply(argument.get())); }

    public PacketTarget noArg() { return new PacketTarget(players.apply(null)); }

    public record PacketTarget(List<ServerPlayer> players) {}
}
