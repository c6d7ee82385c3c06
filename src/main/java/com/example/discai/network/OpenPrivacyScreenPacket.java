/*
 * A message with no payload: encode writes nothing, decode returns a fresh instance, and handle
 * only marks the message handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class OpenPrivacyScreenPacket {
    public static void encode(OpenPrivacyScreenPacket msg, FriendlyByteBuf buf) {}
    public static OpenPrivacyScreenPacket decode(FriendlyByteBuf buf) { return new OpenPrivacyScreenPacket(); }
    public static void handle(OpenPrivacyScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
