/*
 * Serialises a list of item stacks and a ransom. On a physical client, the handler opens a
 * TricksterAuctionScreen built from the decoded values, on the main thread.
 */
package com.example.discai.network;

import com.example.discai.client.TricksterAuctionScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the items held for the player and their ransom; the client opens the auction
 * screen with them.
 */
public class OpenAuctionScreenPacket {
    private final List<ItemStack> items;
    private final double ransom;

    public OpenAuctionScreenPacket(List<ItemStack> items, double ransom) {
        this.items = items;
        this.ransom = ransom;
    }

    public static void encode(OpenAuctionScreenPacket msg, FriendlyByteBuf buf) {
        // The layout is the count, then each stack, then the ransom: two stacks give count 2,
        // stack, stack, double, while an empty list writes just 0 and the ransom.
        buf.m_130130_(msg.items.size());
        for (ItemStack stack : msg.items) {
            buf.m_130055_(stack);
        }
        buf.writeDouble(msg.ransom);
    }

    public static OpenAuctionScreenPacket decode(FriendlyByteBuf buf) {
        // Reads in the same order as encode; the count bounds the loop, so a mismatched count
        // would shift where the ransom is read from.
        int size = buf.m_130242_();
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            items.add(buf.m_130267_());
        }
        return new OpenAuctionScreenPacket(items, buf.readDouble());
    }

    public static void handle(OpenAuctionScreenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                () -> () -> Minecraft.m_91087_().m_91152_(new TricksterAuctionScreen(msg.items, msg.ransom))));
        ctx.get().setPacketHandled(true);
    }
}
