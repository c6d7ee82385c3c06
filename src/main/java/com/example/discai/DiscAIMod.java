/*
 * Boots the mod: the constructor attaches the entity and sound deferred registers and this
 * instance to the mod event bus, registers the common config, and puts HonestPlayerHandler on the
 * Forge event bus. The instance's three subscriber methods then run as the mod bus fires their
 * events. Network messages are registered at common setup, the player data capability at
 * capability registration, and an attribute set for each listed entity type at attribute creation.
 * All of this is wired from the constructor because those mod bus events fire after it.
 */
package com.example.discai;

import com.example.discai.ai.ModSounds;
import com.example.discai.capability.PlayerDataCapability;
import com.example.discai.config.ModConfig;
import com.example.discai.entity.FakePlayerEntity;
import com.example.discai.entity.GiantAlexEntity;
import com.example.discai.entity.GiantFigureEntity;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.TricksterAuctioneerEntity;
import com.example.discai.handler.HonestPlayerHandler;
import com.example.discai.network.ModMessages;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("discai")
public class DiscAIMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("discai");

    public DiscAIMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // A deferred register only takes effect once it is attached to the mod bus, so this must
        // happen in the constructor, before registry events fire; the sound register below follows
        // the same rule.
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        // Without this call, none of the three subscriber methods below would be called.
        modEventBus.register(this);
        // The Forge config type is written out in full because the mod's own ModConfig class is
        // imported under that name.
        ModLoadingContext.get().registerConfig(net.minecraftforge.fml.config.ModConfig.Type.COMMON, ModConfig.COMMON_SPEC);
        // It carries no subscriber annotation, so it joins the Forge bus here.
        MinecraftForge.EVENT_BUS.register(HonestPlayerHandler.class);
    }

    @SubscribeEvent
    public void commonSetup(FMLCommonSetupEvent event) {
        ModMessages.register();
    }

    @SubscribeEvent
    public void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(PlayerDataCapability.PlayerData.class);
    }

    @SubscribeEvent
    public void registerAttributes(EntityAttributeCreationEvent event) {
        // The four types whose classes have their own createAttributes use that builder, and each
        // builder is completed before it is handed to the event.
        event.put(ModEntities.FAKE_PLAYER.get(), FakePlayerEntity.createAttributes().m_22265_());
        event.put(ModEntities.GIANT_ALEX.get(), GiantAlexEntity.createAttributes().m_22265_());
        event.put(ModEntities.GIANT_FIGURE.get(), GiantFigureEntity.createAttributes().m_22265_());
        event.put(ModEntities.TRICKSTER_AUCTIONEER.get(), TricksterAuctioneerEntity.createAttributes().m_22265_());
        // The remaining eleven types take a base-class default: seven use Monster's builder and
        // four use PathfinderMob's.
        event.put(ModEntities.HORROR_ENTITY.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.D_VILLAGER.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.SPIDER.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.TRICKSTER.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.BOLOTNOE_MOB.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.BLACK_WATCHER.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.GHOST.get(), Monster.m_33035_().m_22265_());
        event.put(ModEntities.FAKE_VILLAGER.get(), PathfinderMob.m_21552_().m_22265_());
        event.put(ModEntities.GIANT_SQUID.get(), PathfinderMob.m_21552_().m_22265_());
        event.put(ModEntities.PHANTOM_FACE.get(), PathfinderMob.m_21552_().m_22265_());
        event.put(ModEntities.THIEF.get(), PathfinderMob.m_21552_().m_22265_());
    }
}
