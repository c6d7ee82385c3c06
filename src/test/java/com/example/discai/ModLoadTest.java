/*
 * Checks what loading the mod registers. There are fifteen entity types, and each can be created
 * on the server level. The discai:messages channel holds fourteen message types, whose names and
 * ids are compared against the order they were registered in. Each of the first ten is then run
 * through its decoder and handler on an empty buffer.
 */
package com.example.discai;

import com.example.discai.entity.ModEntities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import java.util.List;
import org.junit.jupiter.api.Test;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.RegistryObject;

class ModLoadTest extends HostTest {
    @Test
    void everyEntityTypeCanBeCreated() {
        assertEquals(15, ModEntities.ENTITY_TYPES.getEntries().size());
        for (RegistryObject<EntityType<?>> type : ModEntities.ENTITY_TYPES.getEntries()) {
            // The registry id is the failure message, so a null result names the type that failed.
            assertNotNull(type.get().m_20615_(StandInHost.serverLevel), type.getId().toString());
        }
    }

    @Test
    void channelHoldsFourteenPacketsInSourceOrderAndTheQuietOnesAreHandled() {
        SimpleChannel channel = NetworkRegistry.CHANNELS.get(new ResourceLocation("discai", "messages"));
        List<String> names = channel.messages.stream().map(m -> m.type().getSimpleName()).toList();
        assertEquals(List.of("StructureActionPacket", "JumpscarePacket", "ToggleFakeCreativePacket", "SetAggressivePacket",
                "FearSyncPacket", "ChangeFearPacket", "ScarePacket", "SettingsSyncPacket", "OpenPrivacyScreenPacket",
                "FearToggleSyncPacket", "MoneySyncPacket", "OpenAuctionScreenPacket", "RedeemItemsPacket", "CameraShakePacket"), names);
        // Ids run 0 to 13 in registration order, so inserting a packet anywhere but the end shifts
        // every id after it.
        for (int i = 0; i < 14; i++) assertEquals(i, channel.messages.get(i).id());
        // Only StructureActionPacket through FearToggleSyncPacket are run here; the last four are
        // not.
        for (SimpleChannel.Message<?> message : channel.messages.subList(0, 10)) {
            assertTrue(handledFromEmptyBuffer(message), message.type().getSimpleName());
        }
    }

    private static <M> boolean handledFromEmptyBuffer(SimpleChannel.Message<M> message) {
        // A PLAY_TO_SERVER context with a null second argument; the handler has to mark it
        // handled, which getPacketHandled reads back.
        NetworkEvent.Context context = new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, null);
        // Unpooled.buffer() starts empty, so a decoder reading any field would throw Netty's index
        // error; passing shows these messages decode without reading.
        message.handler().accept(message.decoder().apply(new FriendlyByteBuf(Unpooled.buffer())), () -> context);
        return context.getPacketHandled();
    }
}
