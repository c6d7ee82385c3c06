/*
 * Handles an empty client-to-server request to redeem the sender's held auction items, then
 * answers the sender with a new auction-screen packet.
 */
package com.example.discai.network;

import com.example.discai.world.TricksterAuctionManager;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class RedeemItemsPacket {
    public RedeemItemsPacket() {}
    public static void encode(RedeemItemsPacket msg, FriendlyByteBuf buf) {}
    public static RedeemItemsPacket decode(FriendlyByteBuf buf) { return new RedeemItemsPacket(); }
    /**
     * The work is queued through enqueueWork rather than run on the network thread. getSender() is
     * null when the packet did not come from a server-side player, and in that case nothing
     * happens.
     */
    public static void handle(RedeemItemsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            TricksterAuctionManager auction = TricksterAuctionManager.get(player.m_9236_());
            boolean success = auction.redeemItems(player.m_20148_(), player);
            // A failed redeem sends the screen again with the items still held and their ransom.
            if (!success) {
                // Re-open the auction screen
                ModMessages.sendToPlayer(player, new OpenAuctionScreenPacket(auction.getStolenItems(player.m_20148_()), auction.calculateRansom(player.m_20148_())));
            } else {
                // Also re-open (items removed, money deducted)
                ModMessages.sendToPlayer(player, new OpenAuctionScreenPacket(List.of(), 0.0));
            }
        });
        // Marked as handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
