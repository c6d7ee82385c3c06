/*
 * A message with no payload: encode writes nothing, decode makes a fresh instance, and handle only
 * marks it handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class JumpscarePacket {
    public static void encode(JumpscarePacket msg, FriendlyByteBuf buf) {}
    public static JumpscarePacket decode(FriendlyByteBuf buf) { return new JumpscarePacket(); }
    public static void handle(JumpscarePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
