package com.example.discai.util;

import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Ransom prices: a unit price per item id, DEFAULT_PRICE for any item not listed, times the count.
 */
public class ItemPriceManager {
    private static final double DEFAULT_PRICE = 1.0;
    private static final Map<String, Double> PRICES = Map.of(
            "minecraft:netherite_ingot", 200.0,
            "minecraft:diamond", 50.0,
            "minecraft:emerald", 30.0,
            "minecraft:gold_ingot", 10.0,
            "minecraft:iron_ingot", 5.0);

    public static double getPrice(ItemStack stack) {
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
        return PRICES.getOrDefault(id, DEFAULT_PRICE) * stack.m_41613_();
    }
}
