/*
 * It has only a handler, which marks the message handled and does nothing more.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraftforge.network.NetworkEvent;

public class ToggleFakeCreativePacket {
    public static void handle(ToggleFakeCreativePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
