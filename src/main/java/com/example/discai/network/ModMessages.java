/*
 * Sets up one Forge SimpleChannel, binds each packet class to a numeric id along with its encoder,
 * decoder and handler, and offers three send helpers over that channel. register() has to run
 * before any send helper is used, because all of them go through the static INSTANCE that it
 * assigns. Ids come from a counter in call order, so both sides must register in the same order to
 * agree on which id means which packet.
 */
package com.example.discai.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Stays null until register() runs, so calling a send helper before that throws
     * NullPointerException.
     */
    private static SimpleChannel INSTANCE;

    /**
     * Both acceptance checks compare the peer's string to this one with equals. A client and
     * server join on this channel only when both report the same value, so changing it shuts out
     * peers that still use the old value.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static void register() {
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("discai", "messages"),
                () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals,
                PROTOCOL_VERSION::equals
        );

        // id++ hands out 0 to the first registration, 1 to the next, and so on, so inserting or
        // reordering one shifts every later id.
        int id = 0;

        // The Optional direction limits this packet to client-to-server travel; registrations
        // without that argument leave the direction unrestricted.
        INSTANCE.registerMessage(id++,
                StructureActionPacket.class,
                StructureActionPacket::encode,
                StructureActionPacket::new,
                StructureActionPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        INSTANCE.registerMessage(id++,
                JumpscarePacket.class,
                JumpscarePacket::encode,
                JumpscarePacket::decode,
                JumpscarePacket::handle);

        // This packet carries no data: the encoder writes nothing and the decoder just builds a
        // fresh instance.
        INSTANCE.registerMessage(id++,
                ToggleFakeCreativePacket.class,
                (msg,buf)->{},
                buf->new ToggleFakeCreativePacket(),
                ToggleFakeCreativePacket::handle);

        INSTANCE.registerMessage(id++,
                SetAggressivePacket.class,
                SetAggressivePacket::encode,
                SetAggressivePacket::new,
                SetAggressivePacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER));

        INSTANCE.registerMessage(id++,
                FearSyncPacket.class,
                FearSyncPacket::encode,
                FearSyncPacket::decode,
                FearSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));

        INSTANCE.registerMessage(id++,
                ChangeFearPacket.class,
                ChangeFearPacket::encode,
                ChangeFearPacket::decode,
                ChangeFearPacket::handle);

        INSTANCE.registerMessage(id++,
                ScarePacket.class,
                ScarePacket::encode,
                ScarePacket::decode,
                ScarePacket::handle);

        INSTANCE.registerMessage(id++,
                SettingsSyncPacket.class,
                SettingsSyncPacket::encode,
                SettingsSyncPacket::decode,
                SettingsSyncPacket::handle);

        INSTANCE.registerMessage(id++,
                OpenPrivacyScreenPacket.class,
                OpenPrivacyScreenPacket::encode,
                OpenPrivacyScreenPacket::decode,
                OpenPrivacyScreenPacket::handle);

        INSTANCE.registerMessage(id++,
                FearToggleSyncPacket.class,
                FearToggleSyncPacket::encode,
                FearToggleSyncPacket::decode,
                FearToggleSyncPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));

        INSTANCE.registerMessage(id++,
                MoneySyncPacket.class,
                MoneySyncPacket::encode,
                MoneySyncPacket::decode,
                MoneySyncPacket::handle);
        INSTANCE.registerMessage(id++,
                OpenAuctionScreenPacket.class,
                OpenAuctionScreenPacket::encode,
                OpenAuctionScreenPacket::decode,
                OpenAuctionScreenPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        INSTANCE.registerMessage(id++,
                RedeemItemsPacket.class,
                RedeemItemsPacket::encode,
                RedeemItemsPacket::decode,
                RedeemItemsPacket::handle);
        INSTANCE.registerMessage(id++,
                CameraShakePacket.class,
                CameraShakePacket::encode,
                CameraShakePacket::decode,
                CameraShakePacket::handle);
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    /**
     * The supplier hands the given player to the PLAYER target, so only that player's connection
     * receives the message.
     */
    public static void sendToPlayer(ServerPlayer player, Object msg) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }

    /**
     * Sends the message to every connected client.
     */
    public static void sendToAllClients(Object msg) {
        INSTANCE.send(PacketDistributor.ALL.noArg(), msg);
    }
}
