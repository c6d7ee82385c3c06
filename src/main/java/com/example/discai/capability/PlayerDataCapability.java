/*
 * Gives every player entity a PlayerData object holding a balance and a flag, and saves both with
 * the player. When Forge attaches capabilities, onAttachCapabilities adds a new Provider, and it
 * does so only for players. The Provider owns the PlayerData, answers queries for PLAYER_DATA, and
 * writes and reads the two fields as an NBT compound. Other code reaches the data by calling
 * getCapability with PLAYER_DATA.
 */
package com.example.discai.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Per-player money and glitch flag, attached to every player and saved with it.
 */
@Mod.EventBusSubscriber(modid = "discai")
public class PlayerDataCapability {
    /**
     * Forge fills this in once PlayerData is registered through RegisterCapabilitiesEvent, which
     * DiscAIMod does.
     */
    public static final Capability<PlayerData> PLAYER_DATA = CapabilityManager.get(new CapabilityToken<>() {});

    public static class PlayerData {
        private double balance = 0.0;
        private boolean usedGlitch = false;

        public boolean isUsedGlitch() {
            return usedGlitch;
        }

        public double getBalance() {
            return balance;
        }

        /**
         * No bounds are kept here or in subtractBalance: subtracting 160 from 100 leaves -60, so a
         * caller that needs a floor must check the balance first.
         */
        public void addBalance(double amount) {
            balance += amount;
        }

        public void subtractBalance(double amount) {
            balance -= amount;
        }
    }

    private static class Provider implements ICapabilitySerializable<CompoundTag> {
        private final PlayerData data = new PlayerData();
        /**
         * There is one LazyOptional per provider, so every query on the same player returns the
         * same PlayerData.
         */
        private final LazyOptional<PlayerData> optional = LazyOptional.of(() -> data);

        @Override
        public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
            // Any other capability gets an empty result.
            return cap == PLAYER_DATA ? optional.cast() : LazyOptional.empty();
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.m_128347_("Balance", data.balance);
            tag.m_128379_("UsedGlitch", data.usedGlitch);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag tag) {
            // CompoundTag getters return 0.0 and false for absent keys, so a tag without these
            // entries loads with a zero balance and the flag off.
            data.balance = tag.m_128459_("Balance");
            data.usedGlitch = tag.m_128471_("UsedGlitch");
        }
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Non-player entities get no provider, so their PLAYER_DATA query comes back empty.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("discai", "player_data"), new Provider());
        }
    }
}
