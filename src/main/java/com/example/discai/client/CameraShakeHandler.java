/*
 * Shakes the camera on the client: start sets a strength and a tick count, and the end of each
 * client tick counts the ticks down. While ticks remain, every camera-angle computation adds an
 * independent random offset to yaw, pitch and roll. The state lives in static fields shared by all
 * three methods.
 */
package com.example.discai.client;

import java.util.Random;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Offsets the camera angles by up to the intensity, in degrees, while a shake lasts.
 */
@Mod.EventBusSubscriber(modid = "discai", value = Dist.CLIENT)
public class CameraShakeHandler {
    private static final Random RANDOM = new Random();
    private static float intensity = 0.0f;
    private static int ticksLeft = 0;

    /**
     * A new call replaces any shake already running rather than adding to it.
     */
    public static void start(float shakeIntensity, int duration) {
        intensity = shakeIntensity;
        ticksLeft = duration;
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Counting only at the END phase gives one decrement per tick, while the angles are offset
        // on every camera computation.
        if (event.phase == TickEvent.Phase.END && ticksLeft > 0) {
            ticksLeft--;
        }
    }

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (ticksLeft <= 0) return;
        event.setYaw(event.getYaw() + offset());
        event.setPitch(event.getPitch() + offset());
        event.setRoll(event.getRoll() + offset());
    }

    private static float offset() {
        // nextFloat lies in [0, 1), so the result lies in [-intensity, intensity); with intensity
        // 2, an offset falls between -2 and just under 2.
        return (RANDOM.nextFloat() * 2.0f - 1.0f) * intensity;
    }
}
