/*
 * A message with no payload: encode writes nothing, decode makes a fresh instance, and handle only
 * marks it handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FearSyncPacket {
    public static void encode(FearSyncPacket msg, FriendlyByteBuf buf) {}
    public static FearSyncPacket decode(FriendlyByteBuf buf) { return new FearSyncPacket(); }
    public static void handle(FearSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
