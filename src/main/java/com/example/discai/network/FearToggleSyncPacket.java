/*
 * A message with no payload: encode writes nothing, decode builds a fresh instance, and handle
 * only marks it handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class FearToggleSyncPacket {
    public static void encode(FearToggleSyncPacket msg, FriendlyByteBuf buf) {}
    public static FearToggleSyncPacket decode(FriendlyByteBuf buf) { return new FearToggleSyncPacket(); }
    public static void handle(FearToggleSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
