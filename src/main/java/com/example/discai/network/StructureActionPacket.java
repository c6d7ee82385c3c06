/*
 * A message with no payload, decoded through a constructor that reads nothing from the buffer;
 * handle only marks it handled.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class StructureActionPacket {
    public StructureActionPacket(FriendlyByteBuf buf) {}
    public static void encode(StructureActionPacket msg, FriendlyByteBuf buf) {}
    public static void handle(StructureActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
