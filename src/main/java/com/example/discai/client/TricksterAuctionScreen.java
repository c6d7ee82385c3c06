/*
 * Client screen that draws the held items, their ransom and the last synced balance, with one
 * button that sends an empty RedeemItemsPacket to the server. OpenAuctionScreenPacket builds it
 * from decoded data. MoneySyncPacket updates the static balance, which each frame reads anew, so a
 * sync shows up without reopening the screen.
 */
package com.example.discai.client;

import com.example.discai.network.ModMessages;
import com.example.discai.network.RedeemItemsPacket;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/**
 * Lists the items held for the player with their ransom and the synced balance; the button asks the
 * server to redeem them.
 */
public class TricksterAuctionScreen extends Screen {
    /**
     * The last balance sent by the server through MoneySyncPacket.
     */
    public static double clientBalance = 0.0;

    private final List<ItemStack> items;
    private final double ransom;

    public TricksterAuctionScreen(List<ItemStack> items, double ransom) {
        super(Component.m_237113_("Trickster Auction"));
        this.items = items;
        this.ransom = ransom;
    }

    @Override
    protected void m_7856_() {
        // The only widget is 100 wide, centred horizontally and 40 pixels above the bottom edge;
        // the server decides what redeeming does.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Redeem"),
                        button -> ModMessages.sendToServer(new RedeemItemsPacket()))
                .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 40, 100, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        // Items are listed 12 pixels apart starting at y 40; with two items the loop ends at 64,
        // the ransom goes at 74 and the balance at 86.
        int y = 40;
        for (ItemStack stack : items) {
            graphics.m_280488_(this.f_96547_, stack.m_41786_().getString() + " x" + stack.m_41613_(), 20, y, 0xFFFFFF);
            y += 12;
        }
        // String concatenation prints the double as is, so a ransom of 160 shows as "Ransom:
        // 160.0".
        graphics.m_280488_(this.f_96547_, "Ransom: " + ransom, 20, y + 10, 0xFFAA00);
        graphics.m_280488_(this.f_96547_, "Balance: " + clientBalance, 20, y + 22, 0x55FF55);
        // The superclass call comes after the text, so the button is drawn over it.
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
