/*
 * A message with no payload, decoded through a constructor that reads nothing from the buffer;
 * handle only marks it handled.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SetAggressivePacket {
    public SetAggressivePacket(FriendlyByteBuf buf) {}
    public static void encode(SetAggressivePacket msg, FriendlyByteBuf buf) {}
    public static void handle(SetAggressivePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
