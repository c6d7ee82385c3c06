/*
 * Drives the trickster auction end to end through StandInHost. Items are recorded as held for a
 * player in TricksterAuctionManager, a right click on a spawned TricksterAuctioneerEntity opens
 * the auction screen, and pressing its first widget redeems. Results are read from the player's
 * last chat message, the text the current screen draws, the capability balance and the manager's
 * stored lists. Containers filled within a test stay filled, which lets each pass of the fallback
 * loop reach the next place.
 */
package com.example.discai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

import com.example.discai.capability.PlayerDataCapability;
import com.example.discai.entity.ModEntities;
import com.example.discai.entity.TricksterAuctioneerEntity;
import com.example.discai.world.TricksterAuctionManager;

class AuctionTest extends HostTest {
    private static ItemStack stack(String item, int count) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", item)), count);
    }

    private static void steal(ServerPlayer player, ItemStack... items) {
        // Entries are keyed by the player's m_20148_ value, the same key getStolenItems is queried
        // with later.
        TricksterAuctionManager.get(StandInHost.serverLevel).addStolenItems(player.m_20148_(), List.of(items));
    }

    private static ServerPlayer playerWithStolenDiamonds(double balance) {
        ServerPlayer player = StandInHost.addPlayer("Steve");
        // The capability starts at 0.0, so the balance afterwards equals the argument; the ransom
        // for the stolen pair is 3 × 50 + 10 × 1 = 160.
        player.getCapability(PlayerDataCapability.PLAYER_DATA).ifPresent(data -> data.addBalance(balance));
        steal(player, stack("diamond", 3), stack("dirt", 10));
        return player;
    }

    private static List<String> screenText() {
        GuiGraphics graphics = new GuiGraphics();
        // Draws the current screen into a fresh GuiGraphics; the texts come back in draw order,
        // which for the auction screen is the title, the item lines, the ransom and the balance.
        Minecraft.m_91087_().f_91080_.m_88315_(graphics, 0, 0, 0.0f);
        return graphics.texts;
    }

    private static String lastMessage(ServerPlayer player) {
        return player.messages.get(player.messages.size() - 1).getString();
    }

    private static void rightClickAndRedeem(ServerPlayer player, TricksterAuctioneerEntity trickster) {
        player.m_36157_(trickster, InteractionHand.MAIN_HAND);
        // Element 0 of the current screen's list is the Redeem button, the only widget the auction
        // screen adds.
        Minecraft.m_91087_().f_91080_.m_6702_().get(0).m_5691_();
    }

    private static void fill(Container container) {
        for (int i = 0; i < container.m_6643_(); i++) container.m_6836_(i, stack("stick", 64));
    }

    @Test
    void rightClickShowsTheMessageOrTheRansomScreen() {
        ServerPlayer player = StandInHost.addPlayer("Alex");
        TricksterAuctioneerEntity trickster = spawn(ModEntities.TRICKSTER_AUCTIONEER.get(), 2, 64, 0);
        player.m_36157_(trickster, InteractionHand.MAIN_HAND);
        // With nothing held, a click gives only a message and opens no screen, so the field that
        // screenText renders from stays null.
        assertEquals("The Trickster holds nothing of yours.", lastMessage(player));
        assertNull(Minecraft.m_91087_().f_91080_);
        steal(player, stack("diamond", 3), stack("dirt", 10));
        player.m_36157_(trickster, InteractionHand.MAIN_HAND);
        // The first four texts are the title, the two items in the order they were stolen, and the
        // ransom.
        assertEquals(List.of("Trickster Auction", "diamond x3", "dirt x10", "Ransom: 160.0"), screenText().subList(0, 4));
    }

    @Test
    void redeemingTakesTheRansomAndGivesTheItemsBack() {
        TricksterAuctioneerEntity trickster = spawn(ModEntities.TRICKSTER_AUCTIONEER.get(), 2, 64, 0);
        ServerPlayer player = playerWithStolenDiamonds(100.0);
        rightClickAndRedeem(player, trickster);
        // 100 is below the 160 ransom, so the items stay held: both entries remain, and the screen
        // still lists them.
        assertEquals("You can't afford the ransom.", lastMessage(player));
        assertTrue(screenText().containsAll(List.of("diamond x3", "Ransom: 160.0")));
        assertEquals(2, TricksterAuctionManager.get(StandInHost.serverLevel).getStolenItems(player.m_20148_()).size());
        player.getCapability(PlayerDataCapability.PLAYER_DATA).ifPresent(data -> data.addBalance(100.0));
        rightClickAndRedeem(player, trickster);
        // 100 + 100 = 200, less the 160 ransom, leaves 40; the diamonds land in the player's first
        // inventory slot.
        assertEquals(40.0, player.getCapability(PlayerDataCapability.PLAYER_DATA).map(data -> data.getBalance()).orElse(0.0));
        assertEquals("3 minecraft:diamond", player.m_150109_().m_8020_(0).toString());
        assertTrue(screenText().containsAll(List.of("Ransom: 0.0", "Balance: 40.0")));
    }

    @Test
    void fullInventoryFallsBackToEnderChestChestShulkerThenTheGround() {
        TricksterAuctioneerEntity trickster = spawn(ModEntities.TRICKSTER_AUCTIONEER.get(), 2, 64, 0);
        ServerPlayer player = playerWithStolenDiamonds(1000.0);
        Level level = StandInHost.serverLevel;
        level.m_7731_(new BlockPos(3, 64, 0), Blocks.f_50087_.m_49966_(), 3);
        level.m_7731_(new BlockPos(0, 60, 0), Blocks.f_50456_.m_49966_(), 3);
        // Each list holds one entry per fallback place, in the order the redeem tries them.
        List<Container> full = List.of(player.m_150109_(), player.m_36327_(),
                (Container) level.m_7702_(new BlockPos(3, 64, 0)), (Container) level.m_7702_(new BlockPos(0, 60, 0)));
        List<String> messages = List.of("Your inventory was full: some items went to your ender chest.",
                "Some items were put in the nearest chest.", "Some items were put in the nearest shulker box.",
                "Some items had nowhere to go and were dropped at your feet.");
        // Pass i fills container i on top of the earlier ones, so the redeem must move on to the
        // next place; the 1000 balance covers the first ransom of 160 plus three later single
        // diamonds at 50, 310 in all.
        for (int i = 0; i < 4; i++) {
            fill(full.get(i));
            rightClickAndRedeem(player, trickster);
            assertEquals(messages.get(i), lastMessage(player));
            steal(player, stack("diamond", 1));
        }
        // Only the last pass, with all four containers full, drops items; the diamond held after
        // it is never redeemed, so exactly one item entity remains.
        assertEquals(1, level.entities().stream().filter(ItemEntity.class::isInstance).count());
    }

    @Test
    void heldItemsSurviveTheLevelsSave() {
        ServerPlayer player = playerWithStolenDiamonds(0.0);
        // Writes the manager into a fresh tag and loads a new manager from it, checking that both
        // stacks keep their counts and their order.
        CompoundTag saved = TricksterAuctionManager.get(StandInHost.serverLevel).m_7176_(new CompoundTag());
        List<ItemStack> loaded = TricksterAuctionManager.load(saved).getStolenItems(player.m_20148_());
        assertEquals("[3 minecraft:diamond, 10 minecraft:dirt]", loaded.toString());
    }
}
