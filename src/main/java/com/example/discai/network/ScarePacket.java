/*
 * A message with no payload: encode writes nothing, decode makes a fresh instance, and handle only
 * marks it handled, nothing more.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ScarePacket {
    public static void encode(ScarePacket msg, FriendlyByteBuf buf) {}
    public static ScarePacket decode(FriendlyByteBuf buf) { return new ScarePacket(); }
    public static void handle(ScarePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
