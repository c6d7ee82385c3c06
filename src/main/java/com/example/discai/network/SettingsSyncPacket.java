/*
 * A message with no payload: encode writes nothing, decode builds a fresh instance, and handle
 * only marks it handled, doing no other work.
 */
package com.example.discai.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SettingsSyncPacket {
    public static void encode(SettingsSyncPacket msg, FriendlyByteBuf buf) {}
    public static SettingsSyncPacket decode(FriendlyByteBuf buf) { return new SettingsSyncPacket(); }
    public static void handle(SettingsSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().setPacketHandled(true);
    }
}
