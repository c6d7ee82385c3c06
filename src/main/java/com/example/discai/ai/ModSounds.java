/*
 * Declares the mod's sound events in a deferred register that DiscAIMod attaches to the mod bus,
 * so each entry is created only when that register fires.
 */
package com.example.discai.ai;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's sounds; each id is listed in assets/discai/sounds.json.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "discai");

    /**
     * The registry name and the sound's location both resolve to discai:horror_appear.
     */
    public static final RegistryObject<SoundEvent> HORROR_APPEAR = SOUND_EVENTS.register("horror_appear",
            () -> SoundEvent.m_262824_(new ResourceLocation("discai", "horror_appear")));
}
