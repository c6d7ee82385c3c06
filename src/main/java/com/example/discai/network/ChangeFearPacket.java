/*
 * A message with no payload: encode writes nothing, decode makes a fresh instance, and handle only
 * marks it handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ChangeFearPacket {
    public static void encode(ChangeFearPacket msg, FriendlyByteBuf buf) {}
    public static ChangeFearPacket decode(FriendlyByteBuf buf) { return new ChangeFearPacket(); }
    public static void handle(ChangeFearPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
