/*
 * Keeps, for each player UUID, a list of item stacks taken by the mod, stored as level saved data
 * under the name trickster_auction, and prices that list as a ransom through ItemPriceManager.
 * redeemItems charges the balance held in the PlayerDataCapability, sends the new balance to that
 * client and removes the record. It then places the stacks into the container from m_150109_, then
 * the ender chest, then the nearest chest and the nearest shulker box within radius 20 of
 * getSpawnPosition, and hands any leftovers to m_36176_. get accepts only a ServerLevel.
 */
package com.example.discai.world;

import com.example.discai.DiscAIMod;
import com.example.discai.capability.PlayerDataCapability;
import com.example.discai.network.ModMessages;
import com.example.discai.network.MoneySyncPacket;
import com.example.discai.util.ItemPriceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.ShulkerBoxBlockEntity;
import net.minecraft.world.level.saveddata.SavedData;

public class TricksterAuctionManager extends SavedData {

    /**
     * getStolenItems returns the list held in this map itself, or an immutable empty list for an
     * unknown player, so callers must not add to the result.
     */
    private final Map<UUID, List<ItemStack>> stolenItems = new HashMap<>();

    public void addStolenItems(UUID playerId, List<ItemStack> items) {
        // Null or empty input returns before computeIfAbsent, so no empty list is created for the
        // player.
        if (items == null || items.isEmpty()) return;
        DiscAIMod.LOGGER.info("[AuctionManager] Adding {} items for player {}", items.size(), playerId);
        // New stacks are appended to any existing list: two calls adding 3 and then 2 kept stacks
        // leave 5 entries.
        List<ItemStack> existing = stolenItems.computeIfAbsent(playerId, k -> new ArrayList<>());
        for (ItemStack stack : items) {
            // Stacks for which m_41619_ is true are skipped; every other stack is stored through
            // m_41777_.
            if (!stack.m_41619_()) {
                existing.add(stack.m_41777_());
            }
        }
        this.m_77762_();
        DiscAIMod.LOGGER.info("[AuctionManager] Now {} items stored for player {}", existing.size(), playerId);
    }

    public List<ItemStack> getStolenItems(UUID playerId) {
        List<ItemStack> result = stolenItems.getOrDefault(playerId, Collections.emptyList());
        DiscAIMod.LOGGER.info("[AuctionManager] Retrieving items for player {}: {} items", playerId, result.size());
        return result;
    }

    public void clearStolenItems(UUID playerId) {
        DiscAIMod.LOGGER.info("[AuctionManager] Clearing items for player {}", playerId);
        // Removing an unknown id changes nothing, but m_77762_ is still called.
        stolenItems.remove(playerId);
        this.m_77762_();
    }

    public double calculateRansom(UUID playerId) {
        List<ItemStack> items = stolenItems.get(playerId);
        if (items == null || items.isEmpty()) return 0.0;
        // The ransom is the sum of getPrice over every stored stack, so prices of 2.5, 4.0 and 1.5
        // give 7.0. The guard above returns 0.0 for an unknown player or an empty list.
        double cost = items.stream().mapToDouble(ItemPriceManager::getPrice).sum();
        DiscAIMod.LOGGER.info("[AuctionManager] Ransom for player {}: {}", playerId, cost);
        return cost;
    }

    public boolean redeemItems(UUID playerId, ServerPlayer player) {
        // The lookup uses playerId, not the player's own id; RedeemItemsPacket passes the player's
        // m_20148_ for both.
        List<ItemStack> items = stolenItems.get(playerId);
        if (items == null || items.isEmpty()) {
            player.m_5661_(Component.m_237115_("discai.auction.no_items"), false);
            return false;
        }
        double cost = calculateRansom(playerId);
        // When the player has no PLAYER_DATA capability, the lambda never runs and orElse returns
        // false with nothing charged.
        return player.getCapability(PlayerDataCapability.PLAYER_DATA).map(cap -> {
            // A balance equal to the cost is enough: a balance of 7.0 against a 7.0 ransom leaves
            // 0.0.
            if (cap.getBalance() >= cost) {
                cap.subtractBalance(cost);
                ModMessages.sendToPlayer(player, new MoneySyncPacket(player.m_20148_(), cap.getBalance()));
                // The record is removed before any stack is placed; the local items list still
                // holds the stacks, so the loops below can use them, and the record stays gone
                // even if stacks end up handed to m_36176_.
                stolenItems.remove(playerId);

                // attempt to re-give items
                List<ItemStack> remaining = new ArrayList<>();
                for (ItemStack stack : items) {
                    // Each stage gets only the leftovers of the stage before, so a stack split
                    // across a full container carries its remainder forward.
                    ItemStack leftover = addToContainer(player.m_150109_(), stack);
                    if (!leftover.m_41619_()) remaining.add(leftover);
                }

                // Ender chest fallback
                if (!remaining.isEmpty()) {
                    PlayerEnderChestContainer enderChest = player.m_36327_();
                    List<ItemStack> stillLeft = new ArrayList<>();
                    for (ItemStack stack : remaining) {
                        ItemStack leftover = addToContainer(enderChest, stack);
                        if (!leftover.m_41619_()) stillLeft.add(leftover);
                    }
                    // The notice fires only if at least one stack was placed completely; a stack
                    // that was only partly placed still counts as left over.
                    if (stillLeft.size() < remaining.size()) {
                        player.m_5661_(Component.m_237115_("discai.auction.ender_chest_used"), false);
                    }
                    remaining = stillLeft;
                }

                // Nearby chests fallback
                if (!remaining.isEmpty()) {
                    BlockPos pos = getSpawnPosition(player);
                    // The cast requires a ServerLevel. When no chest lies within the cube, the
                    // result is null and this stage is skipped.
                    Container nearbyChest = findNearestChest((ServerLevel) player.m_9236_(), pos, 20);
                    if (nearbyChest != null) {
                        List<ItemStack> stillLeft = new ArrayList<>();
                        for (ItemStack stack : remaining) {
                            ItemStack leftover = addToContainer(nearbyChest, stack);
                            if (!leftover.m_41619_()) stillLeft.add(leftover);
                        }
                        if (stillLeft.size() < remaining.size()) {
                            player.m_5661_(Component.m_237115_("discai.auction.chest_used"), false);
                        }
                        remaining = stillLeft;
                    }
                }

                // Nearby shulker boxes fallback
                if (!remaining.isEmpty()) {
                    BlockPos pos = getSpawnPosition(player);
                    // Same search as the chest stage, over shulker box block entities; a null
                    // result skips this stage.
                    Container nearbyShulker = findNearestShulkerBox((ServerLevel) player.m_9236_(), pos, 20);
                    if (nearbyShulker != null) {
                        List<ItemStack> stillLeft = new ArrayList<>();
                        for (ItemStack stack : remaining) {
                            ItemStack leftover = addToContainer(nearbyShulker, stack);
                            if (!leftover.m_41619_()) stillLeft.add(leftover);
                        }
                        if (stillLeft.size() < remaining.size()) {
                            player.m_5661_(Component.m_237115_("discai.auction.shulker_used"), false);
                        }
                        remaining = stillLeft;
                    }
                }

                // drop remaining items at the player
                if (!remaining.isEmpty()) {
                    for (ItemStack stack : remaining) {
                        player.m_36176_(stack, false);
                    }
                    player.m_5661_(Component.m_237115_("discai.auction.dropped_items"), false);
                }
                // Called again after the stacks are placed, as a second call after the removal
                // above.
                this.m_77762_();
                return true;
            } else {
                player.m_5661_(Component.m_237115_("gui.trickster_auction.insufficient_funds"), false);
                return false;
            }
        }).orElse(false);
    }

    private BlockPos getSpawnPosition(ServerPlayer player) {
        // Falls back to the level's m_220360_ when m_8961_ returns null.
        BlockPos pos = player.m_8961_();
        if (pos == null) pos = ((ServerLevel) player.m_9236_()).m_220360_();
        return pos;
    }

    /**
     * Works on an m_41777_ of the argument and returns whatever could not be placed. Slots are
     * walked in order: a matching slot takes up to m_41741_ minus m_41613_ items, and the first
     * slot for which m_41619_ is true takes all of the rest and stops the walk. So merging only
     * reaches matching slots that come before the first such slot. For example, if slot 0 matches
     * with room for 4 and slot 1 is empty, adding 10 puts 4 in slot 0 and 6 in slot 1.
     */
    private ItemStack addToContainer(Container container, ItemStack stack) {
        ItemStack remaining = stack.m_41777_();
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack slotStack = container.m_8020_(i);
            if (slotStack.m_41619_()) {
                container.m_6836_(i, remaining.m_41777_());
                remaining.m_41764_(0);
                break;
            } else if (ItemStack.m_150942_(slotStack, remaining)) {
                int space = slotStack.m_41741_() - slotStack.m_41613_();
                if (space > 0) {
                    int toAdd = Math.min(space, remaining.m_41613_());
                    slotStack.m_41769_(toAdd);
                    remaining.m_41774_(toAdd);
                    container.m_6836_(i, slotStack);
                    if (remaining.m_41619_()) break;
                }
            }
        }
        return remaining;
    }

    /**
     * Checks (2r+1)^3 positions, so radius 20 means 41*41*41 = 68,921 block-entity lookups. Only a
     * strictly smaller m_123331_ distance replaces the best match, so ties keep the first one
     * found with dx, then dy, then dz rising.
     */
    private Container findNearestChest(ServerLevel level, BlockPos center, int radius) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        double bestDist = Double.MAX_VALUE;
        ChestBlockEntity best = null;
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -radius; dy <= radius; dy++)
                for (int dz = -radius; dz <= radius; dz++) {
                    mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    BlockEntity be = level.m_7702_(mutable);
                    if (be instanceof ChestBlockEntity chest) {
                        double dist = mutable.m_123331_(center);
                        if (dist < bestDist) { bestDist = dist; best = chest; }
                    }
                }
        return best;
    }

    /**
     * Uses the same cube scan and tie rule as findNearestChest, but for ShulkerBoxBlockEntity;
     * returns null when none is found.
     */
    private Container findNearestShulkerBox(ServerLevel level, BlockPos center, int radius) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        double bestDist = Double.MAX_VALUE;
        ShulkerBoxBlockEntity best = null;
        for (int dx = -radius; dx <= radius; dx++)
            for (int dy = -radius; dy <= radius; dy++)
                for (int dz = -radius; dz <= radius; dz++) {
                    mutable.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);
                    BlockEntity be = level.m_7702_(mutable);
                    if (be instanceof ShulkerBoxBlockEntity shulker) {
                        double dist = mutable.m_123331_(center);
                        if (dist < bestDist) { bestDist = dist; best = shulker; }
                    }
                }
        return best;
    }

    /**
     * Loads an instance through load, or creates one with the no-arg constructor, under the name
     * trickster_auction via m_164861_. Any level that is not a ServerLevel throws
     * IllegalArgumentException.
     */
    public static TricksterAuctionManager get(Level level) {
        if (level instanceof ServerLevel serverLevel) {
            return serverLevel.m_8895_()
                    .m_164861_(TricksterAuctionManager::load, TricksterAuctionManager::new, "trickster_auction");
        }
        throw new IllegalArgumentException("Cannot access auction manager from client side");
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag list = new ListTag();
        for (Map.Entry<UUID, List<ItemStack>> entry : stolenItems.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.m_128362_("Player", entry.getKey());
            ListTag itemsTag = new ListTag();
            for (ItemStack stack : entry.getValue()) {
                itemsTag.add(stack.m_41739_(new CompoundTag()));
            }
            entryTag.m_128365_("Items", itemsTag);
            list.add(entryTag);
        }
        tag.m_128365_("Stolen", list);
        return tag;
    }

    public static TricksterAuctionManager load(CompoundTag tag) {
        TricksterAuctionManager manager = new TricksterAuctionManager();
        // Type id 10 selects compound elements, which matches the entries that m_7176_ writes.
        ListTag list = tag.m_128437_("Stolen", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = list.m_128728_(i);
            UUID playerId = entryTag.m_128342_("Player");
            ListTag itemsTag = entryTag.m_128437_("Items", 10);
            List<ItemStack> items = new ArrayList<>();
            for (int j = 0; j < itemsTag.size(); j++) {
                items.add(ItemStack.m_41712_(itemsTag.m_128728_(j)));
            }
            // put replaces any earlier entry, so if two entries share a Player UUID, the last one
            // read wins.
            manager.stolenItems.put(playerId, items);
        }
        return manager;
    }
}
