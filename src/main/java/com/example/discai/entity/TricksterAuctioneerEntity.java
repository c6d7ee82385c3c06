/*
 * A PathfinderMob that players click to get items back: on the server it asks
 * TricksterAuctionManager for the items recorded against the clicking player's UUID. It then
 * either sends a translated no-items message or sends an OpenAuctionScreenPacket carrying those
 * items and the ransom the manager calculates. The entity holds no auction state of its own; the
 * manager obtained for the level owns it. The goals it adds only turn its gaze, and its rainbow
 * name is built once into a shared static Component.
 */
package com.example.discai.entity;

import com.example.discai.network.ModMessages;
import com.example.discai.network.OpenAuctionScreenPacket;
import com.example.discai.world.TricksterAuctionManager;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TricksterAuctioneerEntity extends PathfinderMob {

    // Rainbow-coloured name, one colour per letter
    private static final Component DISPLAY_NAME = Component.m_237113_("")
            .m_7220_(Component.m_237113_("T").m_130938_(s -> s.m_178520_(0xFF0000)))
            .m_7220_(Component.m_237113_("r").m_130938_(s -> s.m_178520_(0xFF8800)))
            .m_7220_(Component.m_237113_("i").m_130938_(s -> s.m_178520_(0xFFFF00)))
            .m_7220_(Component.m_237113_("c").m_130938_(s -> s.m_178520_(0x00FF00)))
            .m_7220_(Component.m_237113_("k").m_130938_(s -> s.m_178520_(0x0088FF)))
            .m_7220_(Component.m_237113_("s").m_130938_(s -> s.m_178520_(0x8800FF)))
            .m_7220_(Component.m_237113_("t").m_130938_(s -> s.m_178520_(0xFF00FF)))
            .m_7220_(Component.m_237113_("e").m_130938_(s -> s.m_178520_(0xFF0088)))
            .m_7220_(Component.m_237113_("r").m_130938_(s -> s.m_178520_(0xFF0000)))
            .m_7220_(Component.m_237113_(" ").m_130938_(s -> s.m_178520_(0xFFFFFF)))
            .m_7220_(Component.m_237113_("A").m_130938_(s -> s.m_178520_(0xFFAA00)))
            .m_7220_(Component.m_237113_("u").m_130938_(s -> s.m_178520_(0xFFCC00)))
            .m_7220_(Component.m_237113_("c").m_130938_(s -> s.m_178520_(0xFFFF00)))
            .m_7220_(Component.m_237113_("t").m_130938_(s -> s.m_178520_(0xAAFF00)))
            .m_7220_(Component.m_237113_("i").m_130938_(s -> s.m_178520_(0x00FF00)))
            .m_7220_(Component.m_237113_("o").m_130938_(s -> s.m_178520_(0x00FFAA)))
            .m_7220_(Component.m_237113_("n").m_130938_(s -> s.m_178520_(0x00FFFF)))
            .m_7220_(Component.m_237113_("e").m_130938_(s -> s.m_178520_(0x0088FF)))
            .m_7220_(Component.m_237113_("e").m_130938_(s -> s.m_178520_(0x4400FF)))
            .m_7220_(Component.m_237113_("r").m_130938_(s -> s.m_178520_(0x8800FF)));

    /**
     * DISPLAY_NAME and three further settings are applied in the constructor, so each instance
     * created through the EntityType factory gets them.
     */
    public TricksterAuctioneerEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        this.m_6593_(DISPLAY_NAME);
        this.m_20340_(true);
        this.m_21557_(false);
        this.m_21530_();
    }

    @Override
    protected void m_8099_() {
        // At priority 1 it watches players within 10.0 blocks, otherwise it looks around at
        // random; no goal added here moves the entity.
        this.f_21345_.m_25352_(1, new LookAtPlayerGoal(this, Player.class, 10.0F));
        this.f_21345_.m_25352_(2, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from PathfinderMob's base attribute builder and sets two attributes to 40.0 and 0.25;
     * the caller still has to build the returned builder.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0D)
                .m_22268_(Attributes.f_22279_, 0.25D);
    }

    @Override
    public boolean m_6785_(double distanceToClosestPlayer) {
        // Returns false for any distance passed in.
        return false;
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        // On the client, or for a player that is not a ServerPlayer, the body is skipped and
        // SUCCESS is still returned, so the click is consumed on both sides.
        if (!m_9236_().f_46443_ && player instanceof ServerPlayer serverPlayer) {
            TricksterAuctionManager auction = TricksterAuctionManager.get(m_9236_());
            List<ItemStack> stolenItems = auction.getStolenItems(player.m_20148_());

            // When nothing is recorded for this player, no packet is sent, so the auction screen
            // never opens empty.
            if (stolenItems.isEmpty()) {
                player.m_213846_(Component.m_237115_("message.discai.trickster_auction.no_items"));
                return InteractionResult.SUCCESS;
            }
            // The ransom comes from the manager for the same UUID, and the list and the cost
            // travel together in one packet so the client receives a matching pair.
            double cost = auction.calculateRansom(player.m_20148_());
            ModMessages.sendToPlayer(serverPlayer, new OpenAuctionScreenPacket(stolenItems, cost));
        }
        return InteractionResult.SUCCESS;
    }
}
