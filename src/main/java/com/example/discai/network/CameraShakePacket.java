/*
 * Carries a float intensity and an int duration from server to client. The handler queues the work
 * onto the main thread and, only on a physical client, passes both values to
 * CameraShakeHandler.start.
 */
package com.example.discai.network;

import com.example.discai.client.CameraShakeHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: shakes the receiving player's camera with this intensity, in degrees, for this
 * many ticks.
 */
public class CameraShakePacket {
    private final float intensity;
    private final int duration;

    public CameraShakePacket(float intensity, int duration) {
        this.intensity = intensity;
        this.duration = duration;
    }

    public static void encode(CameraShakePacket msg, FriendlyByteBuf buf) {
        // The field order must match decode: the float first, then the int.
        buf.writeFloat(msg.intensity);
        buf.writeInt(msg.duration);
    }

    public static CameraShakePacket decode(FriendlyByteBuf buf) {
        return new CameraShakePacket(buf.readFloat(), buf.readInt());
    }

    public static void handle(CameraShakePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The nested supplier keeps the client-only handler class from being loaded on a dedicated
        // server.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> CameraShakeHandler.start(msg.intensity, msg.duration)));
        ctx.get().setPacketHandled(true);
    }
}
