/*
 * Carries a player UUID and a balance from server to client. On a physical client, the handler
 * stores the balance in TricksterAuctionScreen.clientBalance on the main thread, and that screen
 * shows it from its next frame on.
 */
package com.example.discai.network;

import com.example.discai.client.TricksterAuctionScreen;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the player's balance after a change, kept on the client for the auction screen.
 */
public class MoneySyncPacket {
    private final UUID playerId;
    private final double balance;

    public MoneySyncPacket(UUID playerId, double balance) {
        this.playerId = playerId;
        this.balance = balance;
    }

    public static void encode(MoneySyncPacket msg, FriendlyByteBuf buf) {
        // The UUID goes first, then the double, which is the order decode reads them back in.
        buf.m_130077_(msg.playerId);
        buf.writeDouble(msg.balance);
    }

    public static MoneySyncPacket decode(FriendlyByteBuf buf) {
        return new MoneySyncPacket(buf.m_130259_(), buf.readDouble());
    }

    public static void handle(MoneySyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> TricksterAuctionScreen.clientBalance = msg.balance));
        ctx.get().setPacketHandled(true);
    }
}
